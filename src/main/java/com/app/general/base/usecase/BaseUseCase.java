package com.app.general.base.usecase;

/**
 * What every use case is; its callers reach the loader, context and back action through the
 * implementation.
 */
public interface BaseUseCase {
}
