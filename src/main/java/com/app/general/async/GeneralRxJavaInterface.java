/*
 * Contract for a type whose webcall returns an Observable emitting values of T.
 */
package com.app.general.async;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public interface GeneralRxJavaInterface<T> {

    Observable<T> webcall();
}
