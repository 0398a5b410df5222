/*
 * Adds nothing to RecipeLogic; onCreate only runs the inherited onCreate.
 */
package sample.bpositive.sparkleappz.app;

import sample.bpositive.sparkleappz_.app.RecipeLogic;

public class BPlus extends RecipeLogic {


    @Override
    public void onCreate() {
        super.onCreate();

    }


}
