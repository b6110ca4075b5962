/*
 * Keeps lookup data as public static fields with no methods: int arrays of attribute ids, int
 * fields whose values are zero-based positions into such arrays, and the int sort, assigned from
 * R.string.dashboard_sort when the class is initialized. A position works only with an array
 * longer than its value. Otherwise the access throws ArrayIndexOutOfBoundsException. Fields
 * without an initializer hold 0. No field is final, so none is a compile-time constant and each
 * read fetches the current value. Any code can reassign a position, or replace or write into an
 * array that every reader shares.
 */
package app.resources;

/**
 * Styleable attribute id arrays and the attribute indices into them.
 */
public final class ResourceIds {
    /** The dashboard host's own screens' name (dashboard.screen.Screens). */
    public static int sort = R.string.dashboard_sort;

    /**
     * Positions are zero-based, so a stored 19 needs an array of at least 20 entries. resIdsA has
     * 22 and can take it. resIdsC has 7, and indexing it with 19 throws
     * ArrayIndexOutOfBoundsException. The same length check applies to every int field below,
     * against whichever array it is used with.
     */
    public static int resIdsA0 = 19;
    /**
     * Declared without an initializer, so the JVM gives it 0, the first slot. 0 is valid for every
     * non-empty array here but not for resIdsLcD, which has no slots at all.
     */
    public static int resIdsA1;
    public static int resIdsA2 = 15;
    public static int resIdsA4 = 4;
    /**
     * 25 is exactly the last slot of a 26-entry array such as resIdsLcA5, so that array cannot
     * lose an entry without this value overrunning it.
     */
    public static int resIdsA5 = 25;
    public static int resIdsA6 = 34;
    public static int resIdsB0 = 20;
    public static int resIdsB1 = 1;
    public static int resIdsB2 = 16;
    public static int resIdsB4 = 5;
    public static int resIdsB6 = 35;
    public static int resIdsC0 = 21;
    /**
     * Neighbouring values need not differ by one: resIdsB2 is 16, this is 19 and resIdsD2 is 20.
     * Read each position from its own field rather than working it out from the one before.
     */
    public static int resIdsC2 = 19;
    public static int resIdsC4 = 6;
    public static int resIdsC5;
    public static int resIdsC6 = 36;
    /**
     * Holds 0 by default. From here the fields named with a single capital letter count up from
     * resIdsE = 1 to resIdsJ = 6. They start again at 0 with resIdsO and run from resIdsP = 1 to
     * resIdsZ = 11.
     */
    public static int resIdsD;
    public static int resIdsD0 = 22;
    public static int resIdsD2 = 20;
    public static int resIdsD4 = 7;
    public static int resIdsD5 = 1;
    public static int resIdsD6 = 37;
    public static int resIdsE = 1;
    public static int resIdsE0 = 23;
    public static int resIdsE1;
    public static int resIdsE4 = 8;
    public static int resIdsE5 = 2;
    public static int resIdsE6 = 38;
    public static int resIdsF = 2;
    public static int resIdsF0 = 24;
    public static int resIdsF2;
    public static int resIdsF4 = 9;
    public static int resIdsF5 = 3;
    public static int resIdsF6 = 39;
    public static int resIdsG = 3;
    public static int resIdsG0 = 25;
    public static int resIdsG1;
    public static int resIdsG2 = 1;
    public static int resIdsG5 = 4;
    public static int resIdsG6 = 40;
    public static int resIdsH = 4;
    public static int resIdsH0 = 26;
    public static int resIdsH1 = 1;
    public static int resIdsH2 = 2;
    public static int resIdsH5 = 5;
    public static int resIdsH6 = 41;
    public static int resIdsI = 5;
    public static int resIdsI0 = 27;
    public static int resIdsI5 = 6;
    public static int resIdsI6 = 42;
    public static int resIdsJ = 6;
    public static int resIdsJ0 = 28;
    public static int resIdsJ2 = 1;
    public static int resIdsJ5 = 7;
    public static int resIdsJ6 = 43;
    public static int resIdsK0 = 29;
    public static int resIdsK2 = 2;
    /**
     * No initializer, so this is 0, and resIdsL4 = 1 through resIdsR4 = 7 continue from it one by
     * one.
     */
    public static int resIdsK4;
    public static int resIdsK5 = 8;
    public static int resIdsK6 = 44;
    public static int resIdsL0 = 30;
    public static int resIdsL1;
    public static int resIdsL2 = 3;
    public static int resIdsL3;
    public static int resIdsL4 = 1;
    public static int resIdsL5 = 9;
    public static int resIdsL6 = 45;
    public static int resIdsM0 = 31;
    public static int resIdsM1 = 1;
    public static int resIdsM2 = 4;
    public static int resIdsM3 = 1;
    public static int resIdsM4 = 2;
    public static int resIdsM5 = 10;
    public static int resIdsM6 = 46;
    public static int resIdsN0 = 32;
    public static int resIdsN1 = 2;
    public static int resIdsN2 = 6;
    public static int resIdsN3 = 2;
    public static int resIdsN4 = 3;
    /**
     * resIdsM5 is 10, this is 12 and resIdsO5 is 14, so stepping one field forward does not mean
     * stepping one slot forward.
     */
    public static int resIdsN5 = 12;
    public static int resIdsN6 = 47;
    public static int resIdsO;
    public static int resIdsO0 = 33;
    public static int resIdsO2 = 7;
    public static int resIdsO3 = 3;
    public static int resIdsO4 = 4;
    public static int resIdsO5 = 14;
    public static int resIdsO6 = 48;
    public static int resIdsP = 1;
    public static int resIdsP0 = 34;
    public static int resIdsP2 = 8;
    public static int resIdsP3 = 4;
    public static int resIdsP4 = 5;
    public static int resIdsP6 = 49;
    public static int resIdsQ = 2;
    public static int resIdsQ0 = 35;
    public static int resIdsQ2 = 9;
    public static int resIdsQ3 = 5;
    public static int resIdsQ4 = 6;
    /**
     * No initializer, so 0. The name resIdsP5 belongs to a one-entry array further down and
     * resIdsR5 to a 65-entry array, not to ints in this run.
     */
    public static int resIdsQ5;
    public static int resIdsQ6 = 50;
    public static int resIdsR = 3;
    public static int resIdsR0 = 36;
    public static int resIdsR3 = 6;
    public static int resIdsR4 = 7;
    public static int resIdsR6 = 51;
    public static int resIdsS = 4;
    public static int resIdsS0 = 37;
    public static int resIdsS2;
    public static int resIdsS3 = 7;
    public static int resIdsS5;
    public static int resIdsS6 = 52;
    public static int resIdsT = 5;
    /**
     * Follows resIdsS0 = 37 with 39, and the run goes on to resIdsV0 = 41. resIdsX0 has no
     * initializer and so starts a new run at 0, with resIdsY0 = 1 and resIdsZ0 = 2.
     */
    public static int resIdsT0 = 39;
    public static int resIdsT2 = 1;
    public static int resIdsT3 = 8;
    public static int resIdsT5 = 1;
    public static int resIdsT6 = 53;
    public static int resIdsU = 6;
    public static int resIdsU0 = 40;
    public static int resIdsU2 = 2;
    public static int resIdsU3 = 9;
    public static int resIdsU5 = 2;
    public static int resIdsU6 = 54;
    public static int resIdsV = 7;
    public static int resIdsV0 = 41;
    public static int resIdsV2 = 3;
    public static int resIdsV3 = 10;
    public static int resIdsV5 = 3;
    /**
     * Jumps from resIdsU6 = 54 to 57 and then rises by one to resIdsZ6 = 61. A slot this high
     * exists only in arrays of at least 58 entries, for example resIdsR5 (65) or resIdsX1 (76),
     * but not resIdsLcH0 (42).
     */
    public static int resIdsV6 = 57;
    public static int resIdsW = 8;
    public static int resIdsW2 = 4;
    public static int resIdsW3 = 11;
    public static int resIdsW5 = 4;
    public static int resIdsW6 = 58;
    public static int resIdsX = 9;
    public static int resIdsX0;
    public static int resIdsX2 = 5;
    public static int resIdsX3 = 12;
    public static int resIdsX5 = 5;
    public static int resIdsX6 = 59;
    public static int resIdsY = 10;
    public static int resIdsY0 = 1;
    public static int resIdsY2 = 6;
    public static int resIdsY3 = 13;
    public static int resIdsY5 = 6;
    public static int resIdsY6 = 60;
    public static int resIdsZ = 11;
    public static int resIdsZ0 = 2;
    public static int resIdsZ2 = 7;
    public static int resIdsZ3 = 14;
    public static int resIdsZ5 = 7;
    public static int resIdsZ6 = 61;
    /**
     * Counts up by one to resIdsLcE0 = 16. The names resIdsLcF0, resIdsLcG0 and resIdsLcH0 are
     * taken by arrays further down, and the ints in this pattern restart at 0 with resIdsLcI0.
     */
    public static int resIdsLcA0 = 12;
    public static int resIdsLcA1 = 3;
    public static int resIdsLcA3 = 8;
    public static int resIdsLcA4 = 15;
    public static int resIdsLcA6 = 8;
    /**
     * With resIdsLcB7 = 63 and resIdsLcC7 = 64, these are the largest positions in the class. They
     * fit only resIdsB (127 entries), resIdsLcQ1 (124), resIdsLcT1 (122), resIdsLcR1 (115),
     * resIdsX1 (76) and resIdsR5 (65).
     */
    public static int resIdsLcA7 = 62;
    public static int resIdsLcB0 = 13;
    public static int resIdsLcB1 = 4;
    public static int resIdsLcB3 = 9;
    public static int resIdsLcB4 = 16;
    public static int resIdsLcB5;
    public static int resIdsLcB6 = 9;
    public static int resIdsLcB7 = 63;
    public static int resIdsLcC0 = 14;
    public static int resIdsLcC1 = 5;
    public static int resIdsLcC4 = 17;
    public static int resIdsLcC5 = 1;
    public static int resIdsLcC6 = 10;
    /**
     * 64 is exactly the last slot of a 65-entry array such as resIdsR5. Adding or removing an
     * entry anywhere before the end of such an array changes which id this slot reads.
     */
    public static int resIdsLcC7 = 64;
    public static int resIdsLcD0 = 15;
    public static int resIdsLcD1 = 6;
    public static int resIdsLcD2;
    public static int resIdsLcD4 = 18;
    public static int resIdsLcD5 = 2;
    public static int resIdsLcD6 = 11;
    public static int resIdsLcE0 = 16;
    public static int resIdsLcE2 = 1;
    public static int resIdsLcE3;
    public static int resIdsLcE4 = 19;
    public static int resIdsLcE5 = 3;
    public static int resIdsLcE6 = 12;
    /**
     * Default 0, followed by resIdsLcF7 = 1 and resIdsLcG7 = 2. The fields ending in 7 therefore
     * hold two separate runs, 0 to 2 here and 62 to 64 above.
     */
    public static int resIdsLcE7;
    public static int resIdsLcF2 = 2;
    public static int resIdsLcF3 = 1;
    public static int resIdsLcF4 = 20;
    public static int resIdsLcF5 = 4;
    public static int resIdsLcF6 = 13;
    public static int resIdsLcF7 = 1;
    public static int resIdsLcG1;
    public static int resIdsLcG2 = 3;
    public static int resIdsLcG5 = 5;
    public static int resIdsLcG6 = 14;
    public static int resIdsLcG7 = 2;
    public static int resIdsLcH1 = 1;
    public static int resIdsLcH3;
    public static int resIdsLcH5 = 6;
    public static int resIdsLcH6 = 15;
    /**
     * Default 0. resIdsLcJ0 is 1 and resIdsLcK0 is 3, so this run has no field for slot 2.
     */
    public static int resIdsLcI0;
    public static int resIdsLcI3 = 1;
    public static int resIdsLcI5 = 7;
    public static int resIdsLcI6 = 16;
    public static int resIdsLcJ0 = 1;
    public static int resIdsLcJ1;
    public static int resIdsLcJ2;
    public static int resIdsLcJ5 = 8;
    public static int resIdsLcJ6 = 17;
    public static int resIdsLcK0 = 3;
    public static int resIdsLcK1 = 1;
    public static int resIdsLcK3;
    public static int resIdsLcK5 = 9;
    public static int resIdsLcK6 = 18;
    /**
     * Default 0, starting the run resIdsLcM = 1 through resIdsLcS = 7. resIdsLcV further down
     * restarts at 0, with resIdsLcW = 1 after it.
     */
    public static int resIdsLcL;
    public static int resIdsLcL0 = 4;
    public static int resIdsLcL1 = 2;
    public static int resIdsLcL2;
    public static int resIdsLcL3 = 1;
    public static int resIdsLcL5 = 10;
    public static int resIdsLcL6 = 19;
    public static int resIdsLcM = 1;
    public static int resIdsLcM0 = 5;
    public static int resIdsLcM2 = 1;
    public static int resIdsLcM4;
    public static int resIdsLcM5 = 11;
    public static int resIdsLcM6 = 20;
    public static int resIdsLcN = 2;
    public static int resIdsLcN0 = 6;
    public static int resIdsLcN2 = 2;
    public static int resIdsLcN3;
    public static int resIdsLcN5 = 12;
    public static int resIdsLcN6 = 21;
    public static int resIdsLcO = 3;
    public static int resIdsLcO0 = 7;
    public static int resIdsLcO2 = 3;
    public static int resIdsLcO3 = 1;
    public static int resIdsLcO5 = 13;
    public static int resIdsLcO6 = 22;
    public static int resIdsLcP = 4;
    public static int resIdsLcP0 = 8;
    public static int resIdsLcP2 = 4;
    public static int resIdsLcP3 = 2;
    public static int resIdsLcP5 = 14;
    public static int resIdsLcP6 = 23;
    public static int resIdsLcQ = 5;
    public static int resIdsLcQ0 = 9;
    public static int resIdsLcQ2 = 5;
    public static int resIdsLcQ5 = 15;
    public static int resIdsLcQ6 = 24;
    public static int resIdsLcR = 6;
    public static int resIdsLcR0 = 10;
    public static int resIdsLcR2 = 6;
    public static int resIdsLcR3;
    public static int resIdsLcR4;
    public static int resIdsLcR5 = 16;
    public static int resIdsLcR6 = 25;
    public static int resIdsLcS = 7;
    public static int resIdsLcS0 = 11;
    public static int resIdsLcS2 = 7;
    public static int resIdsLcS3 = 1;
    public static int resIdsLcS5 = 17;
    public static int resIdsLcS6 = 26;
    public static int resIdsLcT0 = 12;
    public static int resIdsLcT2 = 8;
    public static int resIdsLcT3 = 2;
    public static int resIdsLcT4;
    public static int resIdsLcT5 = 18;
    public static int resIdsLcT6 = 27;
    public static int resIdsLcU0 = 13;
    public static int resIdsLcU2 = 9;
    public static int resIdsLcU5 = 19;
    public static int resIdsLcU6 = 28;
    public static int resIdsLcV;
    public static int resIdsLcV0 = 14;
    public static int resIdsLcV2 = 10;
    public static int resIdsLcV5 = 20;
    public static int resIdsLcV6 = 29;
    public static int resIdsLcW = 1;
    public static int resIdsLcW0 = 15;
    public static int resIdsLcW2 = 11;
    public static int resIdsLcW3;
    public static int resIdsLcW4;
    public static int resIdsLcW5 = 21;
    public static int resIdsLcW6 = 30;
    public static int resIdsLcX0 = 16;
    public static int resIdsLcX2 = 12;
    public static int resIdsLcX3 = 1;
    /**
     * Starts a short run, 1 to 3 through resIdsLcZ4, after resIdsLcW4 and resIdsLcT4, which have
     * no initializer and hold 0.
     */
    public static int resIdsLcX4 = 1;
    public static int resIdsLcX5 = 22;
    public static int resIdsLcX6 = 31;
    public static int resIdsLcY0 = 17;
    public static int resIdsLcY2 = 13;
    public static int resIdsLcY3 = 2;
    public static int resIdsLcY4 = 2;
    public static int resIdsLcY5 = 23;
    public static int resIdsLcY6 = 32;
    public static int resIdsLcZ0 = 18;
    public static int resIdsLcZ2 = 14;
    public static int resIdsLcZ4 = 3;
    public static int resIdsLcZ5 = 24;
    public static int resIdsLcZ6 = 33;
    /**
     * 29 ids in ascending order, slots 0 to 28, so any position above 28 overruns it. Inserting an
     * id in the middle moves every later id up one slot. That changes, without any error, what
     * each position pointing past the insertion reads.
     */
    public static int[] resIdsLcA = {2130968664, 2130968672, 2130968673, 2130968858, 2130968859, 2130968860, 2130968861,
            2130968862, 2130968863, 2130968902, 2130968933, 2130968934, 2130968961, 2130969066, 2130969073, 2130969082,
            2130969083, 2130969086, 2130969106, 2130969153, 2130969278, 2130969393, 2130969468, 2130969506, 2130969507,
            2130969665, 2130969669, 2130969786, 2130969798};
    /**
     * A single-entry array, like the one on the next line, so only slot 0 is valid. The two hold
     * different ids and are not interchangeable.
     */
    public static int[] resIdsLcB = {16842931};
    public static int[] resIdsLcC = {16843071};
    /**
     * A real array of length zero, not null. Its length reads 0 and a loop over it does nothing,
     * but indexing it at any position, even with a default-0 field, throws.
     */
    public static int[] resIdsLcD = new int[0];
    /**
     * Shares ids with resIdsLcA at different slots. 2130969669 is slot 4 here but slot 26 there,
     * and 2130969798 is slot 5 here and 28 there. A position found for one array can't be reused
     * for the other.
     */
    public static int[] resIdsLcE = {2130968664, 2130968672, 2130968818, 2130969066, 2130969669, 2130969798};
    public static int[] resIdsLcF = {2130968988, 2130969120};
    public static int[] resIdsLcG = {16842994, 2130968728, 2130968729, 2130969266, 2130969267, 2130969388, 2130969594,
            2130969607};
    /**
     * Same six ids in the same order as resIdsU4 further down. Each initializer creates its own
     * array object, though, so writing into one leaves the other unchanged.
     */
    public static int[] resIdsLcH = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is slot 1 here, slot 0 of resIdsLcJ on the next line and the only entry of
     * resIdsV4. It is another id whose position differs in each array.
     */
    public static int[] resIdsLcI = {16842960, 16843161};
    public static int[] resIdsLcJ = {16843161, 16843849, 16843850, 16843851};
    public static int[] resIdsLcK = {16842964, 16843919, 16844096, 2130968961, 2130968989, 2130969256, 2130969257, 2130969659};
    public static int[] resIdsLcT = {2130969653, 2130969654, 2130969656, 2130969657};
    public static int[] resIdsLcU = {2130969253, 2130969254};
    public static int[] resIdsLcX = {16843033, 2130969643, 2130969784, 2130969785};
    public static int[] resIdsLcY = {16843074, 2130969778, 2130969779, 2130969780};
    public static int[] resIdsLcZ = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 entries, slots 0 to 21, so a value such as resIdsA0 = 19 falls inside it while resIdsA5 =
     * 25 does not.
     */
    public static int[] resIdsA = {16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968942,
            2130968943, 2130968944, 2130968945, 2130968947, 2130968948, 2130968949, 2130968950, 2130968964, 2130969019,
            2130969041, 2130969050, 2130969178, 2130969259, 2130969719, 2130969753};
    /**
     * 127 entries in ascending order, the longest array in the class. No int field here holds more
     * than 64, so slots 65 to 126 have no named position in this class.
     */
    public static int[] resIdsB = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616,
            2130968630, 2130968631, 2130968632, 2130968633, 2130968656, 2130968700, 2130968721, 2130968722, 2130968723,
            2130968724, 2130968725, 2130968731, 2130968732, 2130968766, 2130968775, 2130968826, 2130968827, 2130968828,
            2130968829, 2130968830, 2130968831, 2130968832, 2130968839, 2130968840, 2130968847, 2130968873, 2130968924,
            2130968929, 2130968930, 2130968935, 2130968937, 2130968953, 2130968954, 2130968957, 2130968958, 2130968960,
            2130969082, 2130969100, 2130969262, 2130969263, 2130969264, 2130969265, 2130969268, 2130969269, 2130969270,
            2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969426, 2130969427, 2130969428,
            2130969467, 2130969469, 2130969515, 2130969517, 2130969518, 2130969519, 2130969567, 2130969572, 2130969574,
            2130969575, 2130969618, 2130969619, 2130969682, 2130969730, 2130969732, 2130969733, 2130969734, 2130969736,
            2130969737, 2130969738, 2130969739, 2130969747, 2130969748, 2130969801, 2130969802, 2130969803, 2130969804,
            2130969851, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873,
            2130969874, 2130969875};
    /**
     * Seven entries, slots 0 to 6. Any position from the runs above 6, such as resIdsA0 = 19,
     * overruns it.
     */
    public static int[] resIdsC = {2130968665, 2130968676, 2130968678, 2130969084, 2130969336, 2130969401, 2130969849};
    public static int[] resIdsK = {16843065, 2130969071, 2130969107, 2130969349, 2130969586, 2130969588, 2130969812,
            2130969815, 2130969817};
    public static int[] resIdsL = {2130968674, 2130968961, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005,
            2130969074, 2130969417, 2130969419, 2130969420};
    public static int[] resIdsM = {2130969148};
    /**
     * 18 entries, slots 0 to 17. It repeats several ids of resIdsL, for example 2130969417, at
     * different slots.
     */
    public static int[] resIdsN = {16843039, 16843840, 2130968674, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691,
            2130968693, 2130968694, 2130968695, 2130969058, 2130969417, 2130969419, 2130969420, 2130969423, 2130969579,
            2130969582};
    public static int[] resIdsLcF0 = {2130968637};
    public static int[] resIdsLcG0 = {16843071, 16843072, 2130968743, 2130968744, 2130968745, 2130968747, 2130968748,
            2130968749, 2130968864, 2130968865, 2130968867, 2130968868, 2130968870};
    /**
     * 42 entries, slots 0 to 41. Positions from the run ending in 6 above that limit, such as
     * resIdsV6 = 57, don't fit it.
     */
    public static int[] resIdsLcH0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968769,
            2130968770, 2130968773, 2130968774, 2130968776, 2130968777, 2130968778, 2130968780, 2130968781, 2130968782,
            2130968783, 2130968784, 2130968785, 2130968786, 2130968791, 2130968792, 2130968793, 2130968795, 2130968811,
            2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968976, 2130969072, 2130969087,
            2130969092, 2130969535, 2130969579, 2130969582, 2130969590, 2130969749, 2130969758};
    public static int[] resIdsW0 = {2130968768, 2130968787, 2130968788, 2130968789, 2130969576, 2130969608, 2130969610};
    public static int[] resIdsLcE1 = {2130969108, 2130969110, 2130969111};
    public static int[] resIdsLcF1 = {2130968807, 2130968810};
    public static int[] resIdsLcI1 = {2130968808, 2130969328, 2130969577};
    public static int[] resIdsLcM1 = {2130968822, 2130968823, 2130968871, 2130968991, 2130968992, 2130968993, 2130968994,
            2130968995, 2130968996, 2130968997, 2130969000, 2130969052, 2130969339, 2130969557, 2130969559, 2130969660,
            2130969786, 2130969788, 2130969789, 2130969800};
    public static int[] resIdsLcN1 = {2130969191, 2130969192};
    public static int[] resIdsLcO1 = {16843173, 16843551, 16844359, 2130968638, 2130969174};
    public static int[] resIdsLcP1 = {16843015, 2130968726, 2130968733, 2130968734};
    /**
     * 124 entries. It shares long stretches of ids with resIdsLcR1, resIdsLcT1 and resIdsX1, but
     * at different slots. 2130969193 is slot 55 here, 57 in resIdsLcR1, 59 in resIdsLcT1 and 16 in
     * resIdsX1, so a position applies to one of these arrays only.
     */
    public static int[] resIdsLcQ1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968644,
            2130968682, 2130968683, 2130968684, 2130968761, 2130968853, 2130968854, 2130968941, 2130969021, 2130969022,
            2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031,
            2130969032, 2130969033, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969062, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
            2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
            2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
            2130969251, 2130969255, 2130969382, 2130969383, 2130969434, 2130969442, 2130969460, 2130969508, 2130969509,
            2130969510, 2130969820, 2130969822, 2130969824, 2130969856};
    /**
     * 115 entries, slots 0 to 114. Among the ids that shift its slots against resIdsLcQ1 are
     * 2130969185 and 2130969252, which resIdsLcQ1 does not hold.
     */
    public static int[] resIdsLcR1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968682, 2130968683, 2130968684, 2130968761,
            2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968850, 2130968853, 2130968854, 2130969021,
            2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030,
            2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969062,
            2130969185, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
            2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
            2130969237, 2130969238, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969251, 2130969252, 2130969255};
    public static int[] resIdsLcS1 = {2130968856, 2130969450};
    /**
     * 122 entries, slots 0 to 121. It differs from resIdsLcQ1 by a handful of ids, for example
     * 16843189 and 16843190 appear only here. A slot copied from one to the other can land on a
     * neighbouring id.
     */
    public static int[] resIdsLcT1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968643, 2130968644, 2130968682, 2130968683, 2130968684, 2130968761, 2130968849, 2130968853, 2130968854,
            2130968921, 2130968941, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027,
            2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969037,
            2130969038, 2130969039, 2130969062, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
            2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969235, 2130969236,
            2130969237, 2130969238, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969251, 2130969255, 2130969382, 2130969383, 2130969434, 2130969442, 2130969460,
            2130969510, 2130969822, 2130969824};
    public static int[] resIdsLcU1 = {2130969173, 2130969658};
    public static int[] resIdsLcV1 = {16842931, 2130969188, 2130969189, 2130969190, 2130969239, 2130969249, 2130969250};
    public static int[] resIdsLcW1 = {2130968654, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901,
            2130968903, 2130968904, 2130968905, 2130969345};
    public static int[] resIdsLcX1 = {2130968651, 2130968652, 2130968679, 2130968825, 2130968946, 2130969057, 2130969617,
            2130969765};
    public static int[] resIdsLcY1 = {2130968821, 2130968961, 2130968998, 2130969072, 2130969590, 2130969605};
    public static int[] resIdsLcZ1 = {2130968685, 2130968686};
    /**
     * 17 entries, slots 0 to 16, in ascending order like the longer arrays.
     */
    public static int[] resIdsC1 = {16842766, 2130968674, 2130968675, 2130968699, 2130968961, 2130968976, 2130969006,
            2130969007, 2130969072, 2130969085, 2130969338, 2130969499, 2130969535, 2130969579, 2130969582, 2130969590,
            2130969842};
    /**
     * Its one id is also slot 0 of resIdsLcZ1 above. The two are separate arrays, so changing one
     * leaves the other as it is.
     */
    public static int[] resIdsD1 = {2130968685};
    public static int[] resIdsF1 = {2130969162, 2130969260};
    /**
     * Seven consecutive ids in ascending order, slots 0 to 6.
     */
    public static int[] resIdsI1 = {2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048};
    public static int[] resIdsJ1 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969040, 2130969049, 2130969050,
            2130969051, 2130969829};
    public static int[] resIdsK1 = {16843017, 16843264, 2130969053};
    public static int[] resIdsO1 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] resIdsP1 = {16843173, 16844052};
    public static int[] resIdsQ1 = {2130968640, 2130968696, 2130968719, 2130968872, 2130968893, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969414, 2130969537, 2130969543, 2130969554, 2130969858};
    public static int[] resIdsR1 = {2130969417, 2130969419, 2130969420, 2130969423};
    public static int[] resIdsS1 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968895, 2130969055, 2130969382, 2130969384, 2130969820, 2130969822,
            2130969824};
    /**
     * 21 entries. Slots 0 to 15 match resIdsV1 id for id, but from slot 16 the two differ: here
     * slot 16 is 2130969860, in resIdsV1 it is 2130969859. Check any position past 15 against the
     * array actually used.
     */
    public static int[] resIdsT1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968895, 2130969055, 2130969382, 2130969384, 2130969822, 2130969824, 2130969860, 2130969861,
            2130969862, 2130969863, 2130969864};
    public static int[] resIdsU1 = {2130968895, 2130968941, 2130969055, 2130969171, 2130969384, 2130969434, 2130969436,
            2130969437, 2130969438, 2130969439, 2130969611, 2130969822};
    /**
     * Also 21 entries, but it ends with 2130969863 where resIdsT1 ends with 2130969864, and it
     * starts its tail one id lower.
     */
    public static int[] resIdsV1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968895, 2130969055, 2130969382, 2130969384, 2130969822, 2130969824, 2130969859, 2130969860,
            2130969861, 2130969862, 2130969863};
    public static int[] resIdsW1 = {2130969055, 2130969384, 2130969385, 2130969386, 2130969403, 2130969405, 2130969406,
            2130969826, 2130969827, 2130969828, 2130969853, 2130969854, 2130969855};
    /**
     * 76 entries, slots 0 to 75. It has room for every position in the class, up to resIdsLcC7 =
     * 64.
     */
    public static int[] resIdsX1 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968682, 2130968683, 2130968684, 2130968761, 2130968853, 2130968854, 2130969062, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
            2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231,
            2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969251, 2130969255,
            2130969337, 2130969341, 2130969348, 2130969352};
    public static int[] resIdsY1 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968934, 2130968936, 2130969342,
            2130969589};
    public static int[] resIdsZ1 = {16842931, 16842996, 16842997, 16843137};
    public static int[] resIdsLcA2 = {2130969105, 2130969109};
    public static int[] resIdsLcB2 = {16843436, 16843437};
    public static int[] resIdsLcC2 = {2130968667, 2130968668, 2130968669, 2130968670};
    public static int[] resIdsLcH2 = {2130969305, 2130969306, 2130969307, 2130969308, 2130969309};
    public static int[] resIdsLcI2 = {16843296};
    /**
     * 21 entries, slots 0 to 20, so resIdsN2 = 6 fits but resIdsV0 = 41 does not.
     */
    public static int[] resIdsLcK2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968674, 2130968675,
            2130968881, 2130968961, 2130969086, 2130969088, 2130969089, 2130969090, 2130969093, 2130969094, 2130969535,
            2130969579, 2130969582, 2130969661, 2130969662};
    public static int[] resIdsE2 = {2130968767, 2130969576, 2130969610};
    public static int[] resIdsI2 = {16843277, 2130968908, 2130968909, 2130968910, 2130968911, 2130969399, 2130969516,
            2130969876, 2130969877, 2130969878};
    public static int[] resIdsR2 = {16843191, 16843192, 16843193, 16843194, 2130969146, 2130969155, 2130969156, 2130969163,
            2130969164, 2130969168};
    public static int[] resIdsLcC3 = {16843237, 2130968746, 2130968769, 2130968771, 2130968772, 2130968773, 2130969535,
            2130969579, 2130969582, 2130969655, 2130969661, 2130969662};
    /**
     * Same two ids as resIdsLcG3 on the next line, held in separate objects. Both end with the
     * single id held by resIdsY4.
     */
    public static int[] resIdsLcD3 = {2130968733, 2130969843};
    public static int[] resIdsLcG3 = {2130968733, 2130969843};
    public static int[] resIdsLcJ3 = {2130969579, 2130969582};
    /**
     * Differs from resIdsLcQ3 on the next line only at slot 0. Slots 1 and 2 hold the same ids in
     * both.
     */
    public static int[] resIdsLcM3 = {16843958, 16844159, 2130969259};
    public static int[] resIdsLcQ3 = {16842804, 16844159, 2130969259};
    public static int[] resIdsLcU3 = {2130968809, 2130969172};
    public static int[] resIdsLcV3 = {2130969392, 2130969666, 2130969787};
    public static int[] resIdsLcZ3 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 entries, slots 0 to 22.
     */
    public static int[] resIdsA3 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968639, 2130968857,
            2130969093, 2130969094, 2130969402, 2130969587, 2130969806};
    public static int[] resIdsB3 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969497,
            2130969663};
    public static int[] resIdsC3 = {2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358};
    public static int[] resIdsD3 = {2130968643, 2130968644, 2130968941, 2130969381, 2130969383, 2130969434, 2130969508,
            2130969509, 2130969510, 2130969822};
    public static int[] resIdsE3 = {2130969404, 2130969407};
    public static int[] resIdsF3 = {2130968648, 2130968894, 2130969185, 2130969359, 2130969382, 2130969591};
    public static int[] resIdsG3 = {2130968912, 2130969186};
    public static int[] resIdsH3 = {2130969716, 2130969717, 2130969718};
    public static int[] resIdsI3 = {2130968674, 2130968961, 2130969145, 2130969150, 2130969151, 2130969154, 2130969166,
            2130969167, 2130969168, 2130969177, 2130969343};
    public static int[] resIdsJ3 = {2130969065, 2130969344};
    /**
     * Also 23 entries, like resIdsA3, but with different ids. Equal length does not make the two
     * arrays interchangeable.
     */
    public static int[] resIdsK3 = {16842964, 16842973, 16843039, 2130968961, 2130969065, 2130969145, 2130969147, 2130969149,
            2130969150, 2130969151, 2130969152, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
            2130969161, 2130969165, 2130969168, 2130969343, 2130969579, 2130969582};
    public static int[] resIdsLcG4 = {2130968806, 2130969714};
    public static int[] resIdsLcH4 = {2130968655, 2130968938, 2130968939, 2130968940, 2130969258, 2130969333, 2130969340,
            2130969387, 2130969397, 2130969409, 2130969536, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641,
            2130969807, 2130969808, 2130969809};
    public static int[] resIdsLcI4 = {16843126, 16843465, 2130969413};
    public static int[] resIdsLcJ4 = {2130969652};
    public static int[] resIdsLcK4 = {16842972, 16843551, 2130969227, 2130969382, 2130969856};
    public static int[] resIdsLcL4 = {2130969328};
    public static int[] resIdsLcN4 = {2130969350, 2130969848};
    public static int[] resIdsLcO4 = {2130969416, 2130969422};
    public static int[] resIdsLcP4 = {16842948, 16842987, 16842993, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016,
            2130969187, 2130969534, 2130969616, 2130969644};
    public static int[] resIdsLcQ4 = {2130969135};
    public static int[] resIdsLcS4 = {2130968692};
    public static int[] resIdsLcU4 = {16842970, 16843039, 16843296, 16843364, 2130968811, 2130968848, 2130968914, 2130969060,
            2130969095, 2130969184, 2130969511, 2130969512, 2130969565, 2130969566, 2130969664, 2130969673, 2130969857};
    public static int[] resIdsLcV4 = {2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968882, 2130968883,
            2130968884, 2130968885, 2130968886};
    public static int[] resIdsG4 = {2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870,
            2130969579, 2130969582, 2130969661, 2130969662};
    /**
     * 22 entries, the same count as resIdsA, but with different ids.
     */
    public static int[] resIdsH4 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969063, 2130969064, 2130969175,
            2130969176, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969775, 2130969776, 2130969777,
            2130969781, 2130969812, 2130969813, 2130969814, 2130969816};
    public static int[] resIdsI4 = {2130969613, 2130969614, 2130969615};
    public static int[] resIdsJ4 = {16843039, 2130968613, 2130968645, 2130968671, 2130968674, 2130968675, 2130968961,
            2130969334};
    public static int[] resIdsS4 = {16842930, 16843126, 16843131, 16843362, 2130969468};
    public static int[] resIdsT4 = {16842960, 2130968855};
    /**
     * The second of the two equal six-entry arrays. Since the objects are separate, in-place
     * writes to resIdsLcH are not seen here.
     */
    public static int[] resIdsU4 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] resIdsV4 = {16843161};
    public static int[] resIdsW4 = {2130968915};
    public static int[] resIdsX4 = {16843044, 16843045, 16843074, 2130969593, 2130969636, 2130969678, 2130969679, 2130969683,
            2130969771, 2130969772, 2130969773, 2130969811, 2130969818, 2130969819};
    public static int[] resIdsY4 = {2130969843};
    public static int[] resIdsZ4 = {16842754, 16842994, 16843087};
    /**
     * 26 ascending ids, slots 0 to 25, so resIdsA5 = 25 is its last valid slot.
     */
    public static int[] resIdsLcA5 = {2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692,
            2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701,
            2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969710, 2130969711,
            2130969712};
    public static int[] resIdsB5 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969041, 2130969050, 2130969719, 2130969753};
    public static int[] resIdsP5 = {2130969751};
    /**
     * 65 entries, slots 0 to 64. resIdsLcC7 = 64 is its last valid slot, and no position field in
     * the class overruns it.
     */
    public static int[] resIdsR5 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968708, 2130968709, 2130968710,
            2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968887,
            2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968968, 2130968969, 2130968970, 2130968971,
            2130968972, 2130968973, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986,
            2130968990, 2130969067, 2130969068, 2130969069, 2130969070, 2130969078, 2130969079, 2130969080, 2130969081,
            2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969446, 2130969447, 2130969448, 2130969494,
            2130969495, 2130969496, 2130969579, 2130969582, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651,
            2130969670, 2130969671, 2130969672};
    public static int[] resIdsLcD7 = {16842804, 2130968974, 2130968975};
    /**
     * 30 entries, slots 0 to 29, so positions from 30 upward, such as resIdsL0 = 30, do not fit.
     */
    public static int[] resIdsLcH7 = {16842927, 16843072, 2130968727, 2130968819, 2130968820, 2130968858, 2130968859,
            2130968860, 2130968861, 2130968862, 2130968863, 2130969278, 2130969279, 2130969335, 2130969343, 2130969390,
            2130969391, 2130969468, 2130969665, 2130969667, 2130969668, 2130969786, 2130969790, 2130969791, 2130969792,
            2130969793, 2130969794, 2130969795, 2130969796, 2130969797};
    public static int[] resIdsLcI7 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968674};
    public static int[] resIdsLcJ7 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969820};
    public static int[] resIdsLcK7 = {16842960, 2130968662, 2130968851, 2130968852, 2130968956, 2130969186, 2130969379,
            2130969434, 2130969645, 2130969821, 2130969823};
    public static int[] resIdsLcL7 = {2130968855, 2130969525, 2130969526, 2130969527, 2130969528};
    public static int[] resIdsLcM7 = {16842752, 16842970, 2130969418, 2130969421, 2130969763};
    public static int[] resIdsLcN7 = {16842964, 2130968674, 2130968675};
    /**
     * Single entry, so only slot 0, which is also the default value of the uninitialized int
     * fields.
     */
    public static int[] resIdsLcO7 = {16842948};
    /**
     * Three entries. Like every array here it is one shared, writable instance, so writing an
     * element changes what every reader of this field sees.
     */
    public static int[] resIdsLcP7 = {16842960, 16842994, 16842995};
}
