/*
 * Holds a flat table of numbers that other code reads by name: scalar int fields with small values
 * that repeat from field to field, followed by int arrays of larger numbers. Nothing in the class
 * computes one field from another or links the scalars to the arrays, so what a value means is
 * decided by whatever code reads it. Every field is public, static and non-final, so all callers
 * share one copy, and any of them can reassign a field or overwrite array slots, which changes
 * what every later reader sees. There are no methods, so no call order applies; only class
 * initialization, which builds the arrays, runs before first use.
 */
package app.resources;

/**
 * Declared abstract although it has no abstract members, so new ResourceIds() does not compile,
 * while every static field stays reachable as ResourceIds.name. A subclass could be instantiated,
 * but reading a static field through the subclass name still resolves to the single field declared
 * here, not to a copy.
 */
public abstract class ResourceIds {
    /**
     * None of these int fields is final, so none is a constant expression. They cannot be used as
     * case labels in a switch or as annotation values, and the compiler does not inline them into
     * other classes, so each read fetches the current value at run time. Nothing here is volatile
     * or synchronized, so a reassignment made on one thread has no ordering guarantee for readers
     * on another thread.
     */
    public static int valueA0 = 6;
    public static int valueA1 = 28;
    /**
     * Values are not unique across the scalar fields: valueA4, valueB3, valueD7, valueE6, valueG
     * and valueI3 all hold 0. A number read from one of them therefore cannot be mapped back to a
     * single field name, and code that needs two fields to differ must compare the fields it
     * actually uses.
     */
    public static int valueA4 = 0;
    public static int valueA5 = 1;
    public static int valueA8 = 5;
    /**
     * The fields whose names end in 9 form a counting run that begins in the lowercase block
     * further down: valuea9 is 31, valueb9 is 32, and so on up to valuez9 at 56, then valueA9 at
     * 57 here, valueB9 at 58 and valueC9 at 59. Since no field is computed from another, changing
     * one number in the run leaves its neighbours as they are.
     */
    public static int valueA9 = 57;
    public static int valueB0 = 7;
    public static int valueB1 = 29;
    public static int valueB3 = 0;
    public static int valueB4 = 1;
    public static int valueB5 = 2;
    public static int valueB8 = 6;
    public static int valueB9 = 58;
    public static int valueC0 = 8;
    public static int valueC1 = 30;
    public static int valueC3 = 1;
    public static int valueC4 = 2;
    public static int valueC5 = 3;
    public static int valueC8 = 7;
    public static int valueC9 = 59;
    public static int valueD0 = 9;
    public static int valueD1 = 31;
    public static int valueD3 = 2;
    public static int valueD4 = 3;
    public static int valueD5 = 4;
    public static int valueD7 = 0;
    public static int valueD8 = 8;
    public static int valueD9 = 60;
    public static int valueE0 = 10;
    public static int valueE1 = 32;
    public static int valueE4 = 4;
    public static int valueE6 = 0;
    public static int valueE7 = 1;
    public static int valueE8 = 9;
    public static int valueE9 = 61;
    public static int valueF0 = 11;
    public static int valueF1 = 33;
    public static int valueF4 = 5;
    public static int valueF7 = 2;
    public static int valueF8 = 10;
    /**
     * The 9-ending run jumps here from 61 in valueE9 to 64, then continues 65, 66 and onward to 73
     * in valueO9. No field ending in 9 in this class holds 62 or 63.
     */
    public static int valueF9 = 64;
    /**
     * The fields named with a single trailing capital count up by one from here: valueG is 0,
     * valueH is 1, valueI is 2, and so on through valueZ at 19. The single-lowercase ones restart
     * at zero, with valuel 0 through valuet 8 and valuew 0 through valuey 2, so the same small
     * number appears again under several names.
     */
    public static int valueG = 0;
    public static int valueG0 = 12;
    public static int valueG1 = 34;
    public static int valueG4 = 6;
    public static int valueG7 = 3;
    public static int valueG8 = 11;
    public static int valueG9 = 65;
    public static int valueH = 1;
    public static int valueH0 = 13;
    public static int valueH1 = 35;
    public static int valueH4 = 7;
    public static int valueH7 = 4;
    public static int valueH8 = 12;
    public static int valueH9 = 66;
    public static int valueI = 2;
    public static int valueI0 = 14;
    public static int valueI1 = 36;
    public static int valueI3 = 0;
    public static int valueI4 = 8;
    public static int valueI6 = 0;
    public static int valueI7 = 5;
    public static int valueI8 = 13;
    public static int valueI9 = 67;
    public static int valueJ = 3;
    public static int valueJ0 = 15;
    public static int valueJ1 = 37;
    public static int valueJ3 = 1;
    public static int valueJ4 = 9;
    public static int valueJ7 = 6;
    public static int valueJ8 = 14;
    public static int valueJ9 = 68;
    public static int valueK = 4;
    public static int valueK0 = 16;
    /**
     * valueK1 is 39, while the preceding fields ending in 1 count 28, 29 and onward to 37 at
     * valueJ1, so 38 is skipped in this run. valueL1 and valueM1 then continue at 40 and 41.
     */
    public static int valueK1 = 39;
    public static int valueK3 = 2;
    public static int valueK6 = 0;
    public static int valueK7 = 7;
    public static int valueK8 = 15;
    public static int valueK9 = 69;
    public static int valueL = 5;
    public static int valueL0 = 17;
    public static int valueL1 = 40;
    public static int valueL2 = 0;
    public static int valueL3 = 3;
    public static int valueL4 = 0;
    public static int valueL7 = 8;
    public static int valueL8 = 16;
    public static int valueL9 = 70;
    public static int valueM = 6;
    public static int valueM0 = 18;
    public static int valueM1 = 41;
    public static int valueM2 = 1;
    public static int valueM3 = 4;
    public static int valueM4 = 1;
    public static int valueM6 = 0;
    public static int valueM7 = 9;
    public static int valueM8 = 17;
    public static int valueM9 = 71;
    public static int valueN = 7;
    public static int valueN0 = 19;
    public static int valueN3 = 5;
    public static int valueN4 = 2;
    public static int valueN7 = 10;
    public static int valueN8 = 18;
    public static int valueN9 = 72;
    public static int valueO = 8;
    public static int valueO0 = 20;
    public static int valueO2 = 0;
    public static int valueO3 = 6;
    public static int valueO4 = 3;
    public static int valueO7 = 11;
    public static int valueO8 = 19;
    public static int valueO9 = 73;
    public static int valueP = 9;
    public static int valueP0 = 21;
    public static int valueP2 = 1;
    public static int valueP4 = 4;
    public static int valueP7 = 12;
    public static int valueP8 = 20;
    public static int valueQ = 10;
    /**
     * valueQ0 is 23 although valueP0 is 21. The run of fields ending in 0, which starts at valueA0
     * = 6 and rises by one per field, therefore skips 22 at this point.
     */
    public static int valueQ0 = 23;
    public static int valueQ1 = 0;
    public static int valueQ2 = 2;
    public static int valueQ3 = 0;
    public static int valueQ4 = 5;
    public static int valueQ6 = 0;
    public static int valueQ7 = 13;
    public static int valueQ8 = 21;
    /**
     * The 9-ending run stops at 73 and starts over here: valueQ9 is 0, valueR9 is 1 and valueS9 is
     * 2. Sorting the 9-ending fields by name therefore does not sort them by value.
     */
    public static int valueQ9 = 0;
    public static int valueR = 11;
    public static int valueR1 = 1;
    public static int valueR2 = 3;
    public static int valueR3 = 1;
    public static int valueR4 = 6;
    /**
     * The 5-ending fields restart here: valueA5 through valueD5 held 1 to 4, and valueR5 through
     * valueZ5 run 1 to 9. The lowercase block then has valuea5 at 4 and valueb5 at 6, with 5
     * skipped between them.
     */
    public static int valueR5 = 1;
    public static int valueR6 = 1;
    public static int valueR7 = 14;
    public static int valueR8 = 22;
    public static int valueR9 = 1;
    public static int valueS = 12;
    public static int valueS2 = 4;
    public static int valueS3 = 2;
    public static int valueS4 = 7;
    public static int valueS5 = 2;
    public static int valueS6 = 2;
    public static int valueS7 = 15;
    public static int valueS8 = 23;
    public static int valueS9 = 2;
    public static int valueT = 13;
    public static int valueT1 = 0;
    public static int valueT2 = 5;
    public static int valueT3 = 3;
    /**
     * valueT4 jumps to 11 after valueS4 at 7, and valueU4 follows at 12. The same two numbers
     * recur in valueb4 and valuec4 further down, another case where equal values belong to
     * different fields.
     */
    public static int valueT4 = 11;
    public static int valueT5 = 3;
    public static int valueT6 = 3;
    public static int valueT7 = 16;
    public static int valueT8 = 24;
    public static int valueU = 14;
    public static int valueU0 = 3;
    public static int valueU1 = 1;
    public static int valueU2 = 6;
    public static int valueU3 = 4;
    public static int valueU4 = 12;
    public static int valueU5 = 4;
    public static int valueU6 = 4;
    public static int valueU7 = 17;
    public static int valueU8 = 25;
    public static int valueV = 15;
    public static int valueV1 = 2;
    public static int valueV2 = 7;
    public static int valueV3 = 5;
    public static int valueV5 = 5;
    public static int valueV6 = 5;
    public static int valueV7 = 18;
    public static int valueV8 = 26;
    public static int valueW = 16;
    public static int valueW0 = 0;
    public static int valueW2 = 8;
    public static int valueW3 = 6;
    public static int valueW4 = 0;
    public static int valueW5 = 6;
    public static int valueW6 = 6;
    public static int valueW7 = 19;
    public static int valueW8 = 27;
    public static int valueX = 17;
    public static int valueX1 = 0;
    public static int valueX2 = 9;
    public static int valueX3 = 7;
    public static int valueX4 = 1;
    public static int valueX5 = 7;
    public static int valueX6 = 7;
    public static int valueX7 = 20;
    public static int valueX8 = 28;
    public static int valueY = 18;
    public static int valueY1 = 1;
    public static int valueY2 = 10;
    public static int valueY3 = 8;
    public static int valueY4 = 2;
    public static int valueY5 = 8;
    public static int valueY6 = 8;
    public static int valueY7 = 21;
    public static int valueY8 = 29;
    public static int valueZ = 19;
    public static int valueZ0 = 0;
    public static int valueZ1 = 2;
    public static int valueZ2 = 11;
    public static int valueZ3 = 9;
    public static int valueZ4 = 3;
    public static int valueZ5 = 9;
    public static int valueZ6 = 9;
    public static int valueZ7 = 22;
    public static int valueZ8 = 30;
    /**
     * The lowercase fields ending in 0 count 20 to 26 from valuea0 to valueg0 and then restart.
     * valuei0 is 1 and valueq0 is 9, and valueu0 through valuez0 run from 0 to 5.
     */
    public static int valuea0 = 20;
    public static int valuea1 = 1;
    public static int valuea2 = 3;
    public static int valuea3 = 12;
    public static int valuea4 = 10;
    public static int valuea5 = 4;
    public static int valuea6 = 10;
    public static int valuea8 = 23;
    public static int valuea9 = 31;
    public static int valueb0 = 21;
    public static int valueb1 = 3;
    public static int valueb2 = 4;
    public static int valueb3 = 15;
    public static int valueb4 = 11;
    public static int valueb5 = 6;
    public static int valueb6 = 11;
    public static int valueb8 = 24;
    public static int valueb9 = 32;
    public static int valuec0 = 22;
    public static int valuec1 = 4;
    public static int valuec2 = 5;
    public static int valuec3 = 16;
    public static int valuec4 = 12;
    public static int valuec5 = 7;
    public static int valuec6 = 12;
    public static int valuec7 = 2;
    public static int valuec8 = 25;
    public static int valuec9 = 33;
    public static int valued0 = 23;
    public static int valued1 = 5;
    public static int valued2 = 6;
    public static int valued4 = 13;
    public static int valued5 = 8;
    public static int valued6 = 13;
    public static int valued7 = 3;
    public static int valued8 = 26;
    public static int valued9 = 34;
    public static int valuee0 = 24;
    public static int valuee1 = 6;
    public static int valuee2 = 7;
    public static int valuee3 = 0;
    public static int valuee4 = 14;
    public static int valuee5 = 9;
    public static int valuee6 = 14;
    public static int valuee7 = 4;
    public static int valuee9 = 35;
    public static int valuef0 = 25;
    public static int valuef1 = 7;
    public static int valuef2 = 8;
    public static int valuef4 = 15;
    public static int valuef5 = 10;
    public static int valuef6 = 15;
    public static int valuef7 = 5;
    public static int valuef8 = 0;
    public static int valuef9 = 36;
    public static int valueg0 = 26;
    public static int valueg1 = 8;
    public static int valueg2 = 9;
    public static int valueg4 = 16;
    public static int valueg6 = 16;
    public static int valueg7 = 6;
    public static int valueg8 = 1;
    public static int valueg9 = 37;
    public static int valueh1 = 9;
    public static int valueh2 = 10;
    /**
     * valueh4 is 19 while valueg4 is 16, so the lowercase 4-ending run skips 17 and 18 before
     * going on with valuei4 at 20 and valuej4 at 21.
     */
    public static int valueh4 = 19;
    public static int valueh6 = 17;
    public static int valueh8 = 2;
    public static int valueh9 = 38;
    public static int valuei0 = 1;
    public static int valuei1 = 10;
    public static int valuei2 = 11;
    public static int valuei4 = 20;
    public static int valuei6 = 18;
    public static int valuei8 = 3;
    public static int valuei9 = 39;
    public static int valuej0 = 2;
    public static int valuej1 = 11;
    public static int valuej2 = 12;
    public static int valuej3 = 0;
    public static int valuej4 = 21;
    public static int valuej5 = 0;
    public static int valuej6 = 19;
    public static int valuej8 = 4;
    public static int valuej9 = 40;
    public static int valuek0 = 3;
    public static int valuek1 = 12;
    public static int valuek2 = 13;
    public static int valuek3 = 1;
    public static int valuek5 = 1;
    public static int valuek6 = 20;
    public static int valuek7 = 0;
    public static int valuek8 = 5;
    public static int valuek9 = 41;
    public static int valuel = 0;
    public static int valuel0 = 4;
    public static int valuel1 = 13;
    public static int valuel2 = 14;
    public static int valuel3 = 2;
    public static int valuel4 = 0;
    public static int valuel6 = 21;
    public static int valuel7 = 1;
    public static int valuel8 = 6;
    public static int valuel9 = 42;
    public static int valuem = 1;
    public static int valuem0 = 5;
    public static int valuem1 = 14;
    public static int valuem2 = 15;
    public static int valuem4 = 1;
    public static int valuem5 = 0;
    public static int valuem6 = 22;
    public static int valuem7 = 2;
    public static int valuem8 = 7;
    public static int valuem9 = 43;
    public static int valuen = 2;
    public static int valuen0 = 6;
    public static int valuen1 = 15;
    public static int valuen2 = 16;
    public static int valuen4 = 2;
    public static int valuen5 = 1;
    public static int valuen6 = 23;
    public static int valuen7 = 3;
    public static int valuen8 = 8;
    public static int valuen9 = 44;
    public static int valueo = 3;
    public static int valueo0 = 7;
    public static int valueo1 = 16;
    public static int valueo2 = 17;
    public static int valueo4 = 3;
    public static int valueo6 = 24;
    public static int valueo7 = 4;
    public static int valueo8 = 9;
    public static int valueo9 = 45;
    public static int valuep = 4;
    public static int valuep0 = 8;
    public static int valuep1 = 17;
    public static int valuep2 = 18;
    public static int valuep6 = 25;
    public static int valuep7 = 5;
    public static int valuep8 = 10;
    public static int valuep9 = 46;
    public static int valueq = 5;
    public static int valueq0 = 9;
    public static int valueq1 = 18;
    public static int valueq2 = 19;
    public static int valueq4 = 1;
    public static int valueq5 = 0;
    public static int valueq6 = 26;
    public static int valueq7 = 6;
    /**
     * valueq8 is 12 after valuep8 at 10, and valuer8 is 14, so for these two steps the lowercase
     * 8-ending values rise by two instead of by one.
     */
    public static int valueq8 = 12;
    public static int valueq9 = 47;
    public static int valuer = 6;
    public static int valuer1 = 19;
    public static int valuer2 = 20;
    public static int valuer4 = 2;
    public static int valuer5 = 1;
    public static int valuer6 = 27;
    public static int valuer7 = 7;
    public static int valuer8 = 14;
    public static int valuer9 = 48;
    public static int values = 7;
    public static int values1 = 20;
    public static int values2 = 21;
    public static int values4 = 3;
    public static int values5 = 2;
    public static int values6 = 28;
    public static int values7 = 8;
    public static int values9 = 49;
    public static int valuet = 8;
    public static int valuet1 = 21;
    public static int valuet2 = 22;
    public static int valuet4 = 4;
    /**
     * valuet6 is 31 right after values6 at 28, so the 6-ending run skips 29 and 30 and then goes
     * on by ones: valueu6 32, valuev6 33, up to valuex6 35.
     */
    public static int valuet6 = 31;
    public static int valuet7 = 9;
    public static int valuet8 = 0;
    public static int valuet9 = 50;
    public static int valueu0 = 0;
    public static int valueu1 = 22;
    public static int valueu2 = 23;
    public static int valueu4 = 5;
    public static int valueu5 = 0;
    public static int valueu6 = 32;
    public static int valueu9 = 51;
    public static int valuev0 = 1;
    public static int valuev1 = 23;
    public static int valuev4 = 7;
    public static int valuev5 = 1;
    public static int valuev6 = 33;
    public static int valuev8 = 0;
    public static int valuev9 = 52;
    public static int valuew = 0;
    public static int valuew0 = 2;
    public static int valuew1 = 24;
    public static int valuew2 = 0;
    public static int valuew4 = 8;
    public static int valuew5 = 2;
    public static int valuew6 = 34;
    public static int valuew8 = 1;
    public static int valuew9 = 53;
    public static int valuex = 1;
    public static int valuex0 = 3;
    public static int valuex1 = 25;
    public static int valuex2 = 1;
    public static int valuex4 = 9;
    public static int valuex6 = 35;
    public static int valuex8 = 2;
    public static int valuex9 = 54;
    public static int valuey = 2;
    public static int valuey0 = 4;
    public static int valuey1 = 26;
    public static int valuey4 = 10;
    public static int valuey8 = 3;
    public static int valuey9 = 55;
    public static int valuez0 = 5;
    public static int valuez1 = 27;
    public static int valuez5 = 0;
    public static int valuez8 = 4;
    public static int valuez9 = 56;
    /**
     * The static initializer creates these arrays once, on the first active use of ResourceIds,
     * such as the first read of any of its fields; none of them is a compile-time constant. idsa
     * has 29 entries in ascending order with no duplicates. Both the array reference and each slot
     * can be replaced by any caller.
     */
    public static int[] idsa = {2130968661, 2130968668, 2130968669, 2130968931, 2130968932, 2130968933, 2130968934,
            2130968935, 2130968936, 2130968986, 2130969011, 2130969012, 2130969044, 2130969201, 2130969211, 2130969217,
            2130969218, 2130969222, 2130969241, 2130969268, 2130969405, 2130969565, 2130969638, 2130969646, 2130969647,
            2130969793, 2130969797, 2130969937, 2130969951};
    /**
     * A one-entry array, so 0 is its only valid index. The same number is also the first entry of
     * idsF2, idsQ5 and idsz3, but each array is a separate object, so writing into one leaves the
     * others unchanged.
     */
    public static int[] idsb = {16842931};
    public static int[] idsc = {16843071};
    /**
     * An empty array: a loop over it runs zero times, and any index, even 0, throws
     * ArrayIndexOutOfBoundsException. idsz further down is a separate empty array, so the two are
     * not the same object.
     */
    public static int[] idsd = new int[0];
    public static int[] idse = {2130968661, 2130968668, 2130968839, 2130969201, 2130969797, 2130969951};
    public static int[] idsf = {2130969074, 2130969248};
    public static int[] idsg = {16842994, 2130968736, 2130968739, 2130969394, 2130969395, 2130969560, 2130969718,
            2130969739};
    /**
     * Holds the same six entries in the same order as idsw7, yet it is a distinct array. idsh ==
     * idsw7 is false while Arrays.equals(idsh, idsw7) is true, and an edit to one is not seen
     * through the other.
     */
    public static int[] idsh = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] idsi = {16842960, 16843161};
    /**
     * Starts with 16843161, which is the single entry of idsx7 and the last entry of idsi. After
     * it come the three consecutive numbers 16843849 to 16843851, so the array stays ascending.
     */
    public static int[] idsj = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine ascending entries. The fourth, 2130969044, recurs in many arrays here, for example
     * idsa, idsr0, idsJ2 and idsj7, and is the whole of idsI2, so a search across all arrays for
     * one number can return several matches.
     */
    public static int[] idsk = {16842964, 16843919, 16844096, 2130969044, 2130969075, 2130969381, 2130969382, 2130969383,
            2130969783};
    /**
     * Two consecutive pairs, 2130969774 to 2130969775 and 2130969779 to 2130969780. The numbers
     * 2130969777 and 2130969778 that fall between the pairs make up idsg5.
     */
    public static int[] idsu = {2130969774, 2130969775, 2130969779, 2130969780};
    public static int[] idsv = {2130969377, 2130969378, 2130969379};
    public static int[] idsz = new int[0];
    public static int[] idsA = {16843033, 2130969761, 2130969934, 2130969935};
    public static int[] idsB = {16843074, 2130969928, 2130969929, 2130969930};
    public static int[] idsC = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Starts with 16842804, the same first entry as idsC, idsY0, idsN6, idsO6, idsP9, idsU9 and
     * idst5. After it the entries climb, with short consecutive stretches such as 2130968654 to
     * 2130968658.
     */
    public static int[] idsD = {16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130969024,
            2130969025, 2130969026, 2130969027, 2130969029, 2130969030, 2130969031, 2130969032, 2130969048, 2130969109,
            2130969153, 2130969165, 2130969298, 2130969386, 2130969841, 2130969896};
    /**
     * Two entries below 2130968579 come first, then a long ascending list with gaps, for example
     * 2130968591 followed directly by 2130968593. Neighbouring slots therefore do not always
     * differ by one, and an entry's value cannot be worked out from its position.
     */
    public static int[] idsE = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617,
            2130968620, 2130968621, 2130968622, 2130968623, 2130968645, 2130968709, 2130968728, 2130968729, 2130968730,
            2130968731, 2130968732, 2130968741, 2130968742, 2130968771, 2130968782, 2130968853, 2130968854, 2130968856,
            2130968858, 2130968859, 2130968860, 2130968862, 2130968889, 2130968891, 2130968913, 2130968946, 2130969008,
            2130969009, 2130969010, 2130969014, 2130969019, 2130969037, 2130969038, 2130969041, 2130969042, 2130969043,
            2130969217, 2130969235, 2130969390, 2130969391, 2130969392, 2130969393, 2130969396, 2130969397, 2130969398,
            2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969600, 2130969601, 2130969602,
            2130969637, 2130969639, 2130969654, 2130969656, 2130969657, 2130969658, 2130969687, 2130969690, 2130969691,
            2130969692, 2130969749, 2130969750, 2130969805, 2130969864, 2130969866, 2130969867, 2130969868, 2130969870,
            2130969871, 2130969872, 2130969873, 2130969884, 2130969885, 2130969954, 2130969955, 2130969957, 2130969958,
            2130970015, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037,
            2130970038, 2130970039};
    /**
     * idsF has no entry below 2130968643. Its numbers are in ascending order and include a
     * consecutive block from 2130968672 to 2130968688 in which only 2130968677 is absent.
     */
    public static int[] idsF = {2130968643, 2130968662, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676,
            2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
            2130968687, 2130968688, 2130969219, 2130969220, 2130969297, 2130969490, 2130969494, 2130969577, 2130969579,
            2130970013, 2130970014};
    public static int[] idsh0 = {16843065, 2130969206, 2130969242, 2130969247, 2130969504, 2130969710, 2130969712,
            2130969966, 2130969969, 2130969976};
    /**
     * Seventeen ascending entries, with an unbroken block from 2130969093 to 2130969099. idsr0 and
     * idst0 both contain 2130968670, 2130969592, 2130969594 and 2130969595.
     */
    public static int[] idsr0 = {2130968619, 2130968670, 2130969044, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969212, 2130969499, 2130969564, 2130969592, 2130969594, 2130969595,
            2130969668};
    public static int[] idss0 = {16843072, 2130968921, 2130969262, 2130969697, 2130969705};
    /**
     * The first five entries equal the first five of idsb7. The two arrays part after 2130968695:
     * idst0 continues with 2130968696, and idsb7 continues with 2130968956.
     */
    public static int[] idst0 = {16843039, 16843040, 16843840, 2130968670, 2130968695, 2130968696, 2130968697, 2130968698,
            2130968699, 2130968701, 2130968702, 2130968703, 2130968704, 2130969182, 2130969435, 2130969436, 2130969437,
            2130969592, 2130969594, 2130969595, 2130969599, 2130969697, 2130969705, 2130969709};
    public static int[] idsR0 = {2130968625};
    public static int[] idsS0 = {2130969653, 2130969708};
    /**
     * Thirteen entries. The tail holds 2130968937, 2130968938, 2130968940, 2130968941 and
     * 2130968943, while idsa7 holds the full run 2130968937 to 2130968943, so the two arrays
     * cannot stand in for each other.
     */
    public static int[] idsT0 = {16843071, 16843072, 2130968745, 2130968746, 2130968747, 2130968749, 2130968750,
            2130968751, 2130968937, 2130968938, 2130968940, 2130968941, 2130968943};
    /**
     * Eleven consecutive numbers, 2130968753 through 2130968763, with no gaps, so idsV0[i] equals
     * 2130968753 + i for every valid i; for example idsV0[10] is 2130968763. This holds only while
     * no entry is inserted or removed.
     */
    public static int[] idsV0 = {2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759,
            2130968760, 2130968761, 2130968762, 2130968763};
    public static int[] idsX0 = {16843016, 2130968768, 2130968769, 2130968770};
    /**
     * Near its tail, 2130969697 and 2130969705 sit side by side. The same adjacent pair also
     * appears in idss0, idst0, idsN2, idsP3, idsK4, idsl5, idsP5, idsQ5, idsa7, idsb7, idsj7 and
     * idsu8.
     */
    public static int[] idsY0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968774,
            2130968775, 2130968779, 2130968780, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788, 2130968789,
            2130968790, 2130968791, 2130968792, 2130968793, 2130968798, 2130968799, 2130968800, 2130968802, 2130968832,
            2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130969061, 2130969209, 2130969223,
            2130969227, 2130969671, 2130969697, 2130969705, 2130969715, 2130969886, 2130969903};
    public static int[] idsN1 = {2130968773, 2130968794, 2130968795, 2130968796, 2130969694, 2130969740, 2130969741};
    public static int[] idsO1 = {2130969243, 2130969245, 2130969246};
    public static int[] idsP1 = {2130968828, 2130968831};
    public static int[] idsS1 = {2130968829, 2130969468, 2130969695};
    public static int[] idsW1 = {2130968844, 2130968845, 2130968846, 2130968944, 2130969077, 2130969078, 2130969079,
            2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969092, 2130969167, 2130969493, 2130969681,
            2130969683, 2130969784, 2130969937, 2130969939, 2130969940, 2130969947, 2130969950, 2130969953};
    public static int[] idsv2 = {2130969308, 2130969309};
    public static int[] idsy2 = {16843173, 16843551, 16844359, 2130968626, 2130969293};
    public static int[] idsz2 = {16843015, 2130968733, 2130968743, 2130968744};
    /**
     * idsA2, idsB2 and idsD2 share a long ascending stretch from 2130969313 upward, but the
     * stretches differ. idsA2 and idsB2 include 2130969331 and 2130969354, which idsD2 skips, so
     * the arrays cannot be swapped for one another or assumed to be equal in length.
     */
    public static int[] idsA2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968634,
            2130968690, 2130968691, 2130968692, 2130968767, 2130968926, 2130968927, 2130969023, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969144, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969196, 2130969313,
            2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
            2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
            2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
            2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368,
            2130969372, 2130969380, 2130969554, 2130969555, 2130969608, 2130969624, 2130969630, 2130969648, 2130969649,
            2130969650, 2130969979, 2130969981, 2130969983, 2130970021};
    public static int[] idsB2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968690, 2130968691, 2130968692, 2130968767,
            2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968923, 2130968926, 2130968927, 2130969132,
            2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
            2130969142, 2130969143, 2130969144, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969196,
            2130969302, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
            2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
            2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
            2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
            2130969357, 2130969358, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367, 2130969368, 2130969372, 2130969373, 2130969380};
    public static int[] idsC2 = {2130968929, 2130969629};
    public static int[] idsD2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968630, 2130968634, 2130968690, 2130968691, 2130968692, 2130968767, 2130968922, 2130968926, 2130968927,
            2130969006, 2130969023, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138,
            2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969150, 2130969196, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969329, 2130969330, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
            2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
            2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356,
            2130969357, 2130969358, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367, 2130969368, 2130969372, 2130969380, 2130969554, 2130969555, 2130969608, 2130969624, 2130969630,
            2130969650, 2130969772, 2130969981, 2130969983};
    public static int[] idsE2 = {2130969292, 2130969782};
    public static int[] idsF2 = {16842931, 2130969305, 2130969306, 2130969307, 2130969359, 2130969370, 2130969371};
    public static int[] idsG2 = {2130968642, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985,
            2130968987, 2130968988, 2130968989, 2130969501};
    public static int[] idsH2 = {2130968640, 2130968641, 2130968689, 2130968852, 2130969028, 2130969181, 2130969748,
            2130969909};
    public static int[] idsI2 = {2130969044};
    public static int[] idsJ2 = {2130968842, 2130969044, 2130969085, 2130969086, 2130969209, 2130969715, 2130969719};
    public static int[] idsK2 = {2130968693, 2130968694};
    public static int[] idsN2 = {16842766, 2130968670, 2130968671, 2130968708, 2130969044, 2130969061, 2130969100,
            2130969101, 2130969209, 2130969221, 2130969492, 2130969644, 2130969671, 2130969697, 2130969705, 2130969715,
            2130970008};
    /**
     * Holds only 2130968693, which is also idsK2[0]; idsK2 adds 2130968694 after it.
     */
    public static int[] idsd3 = {2130968693};
    public static int[] idsf3 = {2130969280, 2130969387};
    public static int[] idsg3 = {2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
            2130969161};
    public static int[] idsh3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969151, 2130969162, 2130969165,
            2130969166, 2130969988};
    public static int[] idsi3 = {16843017, 16843264, 2130969169};
    /**
     * idsn3 is this array without its middle entry, 16842960. Both begin with 16842755, but idsm3
     * has three entries and idsn3 has two, so index 1 gives 16842960 here and 16842961 there.
     */
    public static int[] idsm3 = {16842755, 16842960, 16842961};
    public static int[] idsn3 = {16842755, 16842961};
    public static int[] idso3 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] idsp3 = {16843173, 16844052};
    public static int[] idsq3 = {2130968628, 2130968705, 2130968727, 2130968945, 2130968974, 2130969236, 2130969237,
            2130969238, 2130969239, 2130969590, 2130969673, 2130969674, 2130969678, 2130970023};
    public static int[] idsr3 = {2130969435, 2130969436, 2130969437, 2130969592, 2130969594, 2130969595, 2130969597,
            2130969599};
    public static int[] idss3 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968979, 2130969176, 2130969554, 2130969556, 2130969979, 2130969981,
            2130969983};
    /**
     * idst3 and idsv3 each hold 21 entries and agree on their first 16, then diverge. idst3 ends
     * with 2130970025 to 2130970029, while idsv3 ends with 2130970024 to 2130970028.
     */
    public static int[] idst3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968979, 2130969176, 2130969554, 2130969556, 2130969981, 2130969983, 2130970025, 2130970026,
            2130970027, 2130970028, 2130970029};
    public static int[] idsu3 = {2130968979, 2130969023, 2130969176, 2130969290, 2130969556, 2130969608, 2130969610,
            2130969611, 2130969612, 2130969613, 2130969742, 2130969981};
    public static int[] idsv3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968979, 2130969176, 2130969554, 2130969556, 2130969981, 2130969983, 2130970024, 2130970025,
            2130970026, 2130970027, 2130970028};
    public static int[] idsw3 = {2130969176, 2130969556, 2130969557, 2130969558, 2130969581, 2130969583, 2130969584,
            2130969985, 2130969986, 2130969987, 2130970017, 2130970018, 2130970019};
    /**
     * The ascending run from 2130969313 here leaves out 2130969347, going directly from 2130969346
     * to 2130969348, although idsA2 and idsC6 both contain that number.
     */
    public static int[] idsx3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968690, 2130968691, 2130968692, 2130968767, 2130968926, 2130968927, 2130969196, 2130969313, 2130969314,
            2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
            2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
            2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969348, 2130969349, 2130969350, 2130969351,
            2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969360, 2130969361,
            2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969372, 2130969380,
            2130969491, 2130969496, 2130969503, 2130969507};
    public static int[] idsy3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969012, 2130969017, 2130969497,
            2130969713};
    public static int[] idsz3 = {16842931, 16842996, 16842997, 16843137};
    public static int[] idsA3 = {2130969240, 2130969244, 2130969975};
    public static int[] idsE3 = {16843436, 16843437};
    public static int[] idsF3 = {2130968663, 2130968664, 2130968665, 2130968666, 2130968670};
    public static int[] idsG3 = {2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445};
    public static int[] idsH3 = {16843296, 16843916, 2130969036, 2130969735, 2130969736, 2130969737, 2130969738};
    public static int[] idsP3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671,
            2130968962, 2130969044, 2130969222, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969671,
            2130969697, 2130969705, 2130969785, 2130969786, 2130969952};
    public static int[] idsk4 = {16842766, 2130968772, 2130969694, 2130969741};
    public static int[] idsp4 = {16843277, 2130968670, 2130968992, 2130968993, 2130968994, 2130968995, 2130969575,
            2130969655, 2130970040, 2130970041, 2130970042};
    public static int[] idsz4 = {16843191, 16843192, 16843193, 16843194, 2130969259, 2130969273, 2130969274, 2130969281,
            2130969282, 2130969287};
    public static int[] idsK4 = {16843237, 2130968748, 2130968774, 2130968776, 2130968777, 2130968778, 2130968779,
            2130969671, 2130969697, 2130969705, 2130969776, 2130969785, 2130969786};
    public static int[] idsV4 = {16843015, 2130968733, 2130968735, 2130968737, 2130968738, 2130968743, 2130968764,
            2130968781, 2130969063, 2130969070, 2130970011};
    public static int[] idsg5 = {2130969777, 2130969778};
    public static int[] idsh5 = {2130969013, 2130969015, 2130969016, 2130969018, 2130969299};
    public static int[] idsi5 = {2130968743, 2130970011};
    public static int[] idsl5 = {2130969697, 2130969705};
    public static int[] idso5 = {2130969913, 2130969914, 2130969915, 2130969916, 2130969970, 2130969971, 2130969972};
    /**
     * idsp5 and idst5 differ only in their first entry, 16843958 here and 16842804 there. Both end
     * with 16844159 followed by 2130969386.
     */
    public static int[] idsp5 = {16843958, 16844159, 2130969386};
    public static int[] idst5 = {16842804, 16844159, 2130969386};
    public static int[] idsx5 = {2130968670, 2130968830, 2130969291};
    public static int[] idsy5 = {2130969406, 2130969408, 2130969564, 2130969794, 2130969938};
    /**
     * The first five entries of idsE5 also appear in idsF5, but its last entry, 16843232, does
     * not; at that point idsF5 has 16843233 instead.
     */
    public static int[] idsE5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] idsF5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627, 2130968930,
            2130969228, 2130969229, 2130969578, 2130969711, 2130969960};
    public static int[] idsG5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969643,
            2130969787};
    public static int[] idsH5 = {2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513};
    public static int[] idsI5 = {2130968630, 2130968634, 2130969023, 2130969553, 2130969555, 2130969608, 2130969648,
            2130969649, 2130969650, 2130969981};
    public static int[] idsJ5 = {2130969582, 2130969585};
    public static int[] idsK5 = {2130968637, 2130968975, 2130969302, 2130969514, 2130969554, 2130969716};
    public static int[] idsL5 = {2130968997, 2130969303};
    public static int[] idsM5 = {2130969838, 2130969839, 2130969840};
    public static int[] idsN5 = {16843093, 16843097, 16843173, 2130969434, 2130969697};
    public static int[] idsO5 = {2130968615, 2130968670, 2130969044, 2130969256, 2130969257, 2130969264, 2130969265,
            2130969269, 2130969270, 2130969272, 2130969284, 2130969285, 2130969286, 2130969287, 2130969296, 2130969498};
    public static int[] idsP5 = {2130969200, 2130969267, 2130969500, 2130969592, 2130969597, 2130969599, 2130969697,
            2130969705};
    public static int[] idsQ5 = {16842931, 16842964, 16842973, 16843039, 2130968711, 2130969015, 2130969016, 2130969034,
            2130969044, 2130969200, 2130969257, 2130969261, 2130969263, 2130969264, 2130969265, 2130969266, 2130969272,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969283, 2130969285,
            2130969287, 2130969288, 2130969498, 2130969697, 2130969705, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969961};
    public static int[] idsy6 = {2130968827, 2130969836};
    public static int[] idsz6 = {2130968644, 2130969020, 2130969021, 2130969022, 2130969384, 2130969487, 2130969495,
            2130969559, 2130969573, 2130969587, 2130969672, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760,
            2130969962, 2130969963, 2130969964};
    public static int[] idsA6 = {16843126, 16843465, 2130969589};
    public static int[] idsB6 = {2130969773};
    public static int[] idsC6 = {16842972, 16843551, 2130969347, 2130969554, 2130970021};
    public static int[] idsD6 = {2130969468};
    public static int[] idsF6 = {2130969505, 2130970012};
    public static int[] idsG6 = {2130969591, 2130969598};
    public static int[] idsH6 = {16842948, 16842987, 16842993, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969304, 2130969670, 2130969747, 2130969762};
    public static int[] idsJ6 = {2130969249};
    public static int[] idsL6 = {2130968700};
    public static int[] idsN6 = {16842804, 16843087, 16843088, 2130968670, 2130968999, 2130969002, 2130969044, 2130969168,
            2130969210, 2130969564, 2130969785, 2130969786, 2130969936};
    public static int[] idsO6 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968632,
            2130968633, 2130968653, 2130968660, 2130968670, 2130968832, 2130968920, 2130969001, 2130969183, 2130969200,
            2130969210, 2130969230, 2130969301, 2130969651, 2130969652, 2130969684, 2130969685, 2130969686, 2130969792,
            2130969801, 2130970010, 2130970022};
    /**
     * Ten ascending entries from 2130968957 to 2130968967, with 2130968962 absent. Entries at
     * indexes 0 to 4 equal 2130968957 + index, and from idsP6[5] on each entry equals 2130968958 +
     * index; for example, idsP6[5] is 2130968963.
     */
    public static int[] idsP6 = {2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968963, 2130968964,
            2130968965, 2130968966, 2130968967};
    public static int[] idsa7 = {2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943,
            2130969697, 2130969705, 2130969785, 2130969786};
    public static int[] idsb7 = {16843039, 16843040, 16843840, 2130968670, 2130968695, 2130968956, 2130969697, 2130969705};
    /**
     * Thirty entries, the first five below 16843488 and the rest from 2130969197 upward. The last
     * entry, 2130969975, is also the final entry of idsA3.
     */
    public static int[] idsh7 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969197, 2130969198, 2130969294,
            2130969295, 2130969506, 2130969910, 2130969911, 2130969912, 2130969917, 2130969918, 2130969919, 2130969923,
            2130969924, 2130969925, 2130969926, 2130969927, 2130969931, 2130969932, 2130969933, 2130969966, 2130969967,
            2130969968, 2130969973, 2130969974, 2130969975};
    public static int[] idsi7 = {2130969744, 2130969745, 2130969746};
    public static int[] idsj7 = {16843039, 2130968613, 2130968635, 2130968667, 2130968670, 2130968671, 2130969044,
            2130969488, 2130969697, 2130969705};
    public static int[] idsu7 = {16842930, 16843126, 16843131, 16843362, 2130969638};
    public static int[] idsv7 = {16842960, 2130968928};
    public static int[] idsw7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] idsx7 = {16843161};
    public static int[] idsy7 = {2130969003};
    public static int[] idsz7 = {16843044, 16843045, 16843074, 2130969717, 2130969755, 2130969803, 2130969804, 2130969806,
            2130969920, 2130969921, 2130969922, 2130969965, 2130969977, 2130969978};
    public static int[] idsA7 = {2130970011};
    public static int[] idsB7 = {16842754, 16842994, 16843087};
    /**
     * Twenty-seven entries spanning 2130969807 to 2130969835. 2130969829 and 2130969832 are
     * absent, so this span of 29 numbers holds two fewer entries than it could.
     */
    public static int[] idsC7 = {2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813,
            2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822,
            2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969830, 2130969831, 2130969833,
            2130969834, 2130969835};
    /**
     * Sixteen ascending entries. The first twelve are all below 16844166, and the last four range
     * from 2130969153 to 2130969896.
     */
    public static int[] idse8 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969153, 2130969165, 2130969841, 2130969896};
    public static int[] idss8 = {2130969891};
    /**
     * One of the largest arrays here, ascending, with consecutive blocks such as 2130968716 to
     * 2130968726 and 2130969765 to 2130969771. Like many others, it contains the adjacent pair
     * 2130969697, 2130969705.
     */
    public static int[] idsu8 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968716,
            2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
            2130968726, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968976, 2130968977,
            2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969064,
            2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969071, 2130969072, 2130969076, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969213, 2130969214, 2130969215, 2130969216, 2130969603, 2130969604,
            2130969605, 2130969606, 2130969607, 2130969626, 2130969627, 2130969628, 2130969640, 2130969641, 2130969642,
            2130969697, 2130969705, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771,
            2130969798, 2130969799, 2130969800};
    public static int[] idsP9 = {16842804, 2130969059, 2130969060};
    public static int[] idsT9 = {16842927, 16843072, 2130968734, 2130968840, 2130968841, 2130968931, 2130968932,
            2130968933, 2130968934, 2130968935, 2130968936, 2130969405, 2130969407, 2130969489, 2130969498, 2130969562,
            2130969563, 2130969638, 2130969793, 2130969795, 2130969796, 2130969937, 2130969941, 2130969942, 2130969943,
            2130969944, 2130969945, 2130969946, 2130969948, 2130969949};
    public static int[] idsU9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968670,
            2130969714};
    /**
     * Twelve entries: the nine consecutive numbers 16843552 to 16843560, then 16843770, 16843840
     * and 2130969979. idss3 holds the same nine with 16843551 placed ahead of them.
     */
    public static int[] idsV9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969979};
    public static int[] idsW9 = {16842960, 2130968659, 2130968924, 2130968925, 2130969039, 2130969303, 2130969551,
            2130969608, 2130969763, 2130969980, 2130969982};
    public static int[] idsX9 = {2130968928, 2130969664, 2130969665, 2130969666, 2130969667};
    public static int[] idsY9 = {16842752, 16842970, 2130969593, 2130969596, 2130969908};
    public static int[] idsZ9 = {16842964, 2130968670, 2130968671};
    /**
     * Holds 16842948 alone. That number is also the first entry of idsA2, idsB2, idsD2, idsx3 and
     * idsH6.
     */
    public static int[] idsaa = {16842948};
    /**
     * The last array holds three ascending entries and ends with the consecutive pair 16842994,
     * 16842995. Like every array here, its slots can be overwritten at run time.
     */
    public static int[] idsba = {16842960, 16842994, 16842995};
}
