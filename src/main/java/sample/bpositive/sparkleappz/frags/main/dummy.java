package sample.bpositive.sparkleappz.frags.main;

import org.apache.commons.lang3.RandomStringUtils;

import sample.bpositive.sparkleappz_.model.NearBy;

/**
 * Placeholder NearBy item: each getter returns new random letters on every call, so the text never
 * stays the same.
 */
public class dummy implements NearBy {
    @Override
    public String getLine1() {
        return RandomStringUtils.randomAlphabetic(8);
    }

    @Override
    public String getLine2() {
        return RandomStringUtils.randomAlphabetic(50);
    }

    @Override
    public String getLine3() {
        return RandomStringUtils.randomAlphabetic(25);
    }

    @Override
    public String getImage() {
        return "http://media.example/html/demo/02_team.png";
    }
}
