package com.app.general.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DateUtillsTest {

    @Test
    public void changeDateFormatConvertsAndGivesNullForUnparsableInput() {
        DateUtills utils = new DateUtills();
        assertEquals("1990-03-25", utils.changeDateFormat("dd/MM/yyyy", "yyyy-MM-dd", "25/03/1990"));
        assertNull(utils.changeDateFormat("dd/MM/yyyy", "yyyy-MM-dd", "not a date"));
    }
}
