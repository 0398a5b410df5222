/*
 * Declares an empty subclass of General that adds no members or behaviour of its own.
 */
package sample.bpositive.sparkleappz_.app;

import com.app.general.General;

public class RecipeLogic extends General {

}
