/*
 * Holds fixed lookup data only: a block of int position constants and a set of int arrays of ids,
 * with no methods. Nothing runs here except the static initialization that builds the arrays.
 * Nothing in the class ties a constant to an array, so each pairing of a position with an array
 * exists only in the calling code. The constants are compile-time constants, so javac copies their
 * values into callers. Each array is one shared object created when the class is initialized.
 * Being abstract with only static members, the class is used by name and cannot be instantiated
 * directly.
 */
package ui.attrs;

/**
 * Attribute id arrays and the index constants used to read values from them.
 */
public abstract class AttrIds {

    /**
     * Each ATTR_ value is a compile-time constant, so a class that reads it holds its own copy of
     * the number; a change here reaches such a class only when it is recompiled. Values range from
     * 0 to 73 and many repeat, so a number alone cannot tell which constant produced it. Names are
     * sorted by name, uppercase before lowercase, not by value.
     */
    public static final int ATTR_A0 = 15;
    /**
     * ATTR_A1 = 37, ATTR_B1 = 39, ATTR_C1 = 40 and ATTR_D1 = 41 carry on past ATTR_z1 = 36, the
     * end of the lowercase suffix-1 run that climbs by one from ATTR_a1 = 11. The value 38 has no
     * suffix-1 name.
     */
    public static final int ATTR_A1 = 37;
    public static final int ATTR_A3 = 8;
    public static final int ATTR_A4 = 2;
    public static final int ATTR_A5 = 4;
    /**
     * The suffix-7 names count up by one from ATTR_a7 = 9 through ATTR_z7 = 34 and then from
     * ATTR_A7 = 35 to ATTR_Z7 = 60. Because the file is sorted by name, this uppercase half
     * appears above its lowercase start.
     */
    public static final int ATTR_A7 = 35;
    public static final int ATTR_B0 = 16;
    public static final int ATTR_B1 = 39;
    public static final int ATTR_B3 = 9;
    public static final int ATTR_B5 = 5;
    /**
     * ATTR_B6 starts a suffix-6 run at 0 that climbs by one to ATTR_L6 = 10, then jumps to ATTR_M6
     * = 12 and ATTR_N6 = 14, leaving 11 and 13 unnamed in this run. ATTR_P6 and ATTR_R6 then
     * restart at 0, so the suffix alone does not fix which run a name belongs to.
     */
    public static final int ATTR_B6 = 0;
    public static final int ATTR_B7 = 36;
    public static final int ATTR_C0 = 17;
    public static final int ATTR_C1 = 40;
    public static final int ATTR_C3 = 10;
    public static final int ATTR_C5 = 6;
    public static final int ATTR_C6 = 1;
    /**
     * ATTR_C7 holds the same 37 as ATTR_A1. A switch that tried to list both as separate case
     * labels would not compile, because Java rejects duplicate case values.
     */
    public static final int ATTR_C7 = 37;
    public static final int ATTR_D0 = 18;
    public static final int ATTR_D1 = 41;
    public static final int ATTR_D4 = 0;
    public static final int ATTR_D6 = 2;
    public static final int ATTR_D7 = 38;
    public static final int ATTR_E0 = 19;
    public static final int ATTR_E3 = 0;
    public static final int ATTR_E4 = 1;
    public static final int ATTR_E6 = 3;
    public static final int ATTR_E7 = 39;
    public static final int ATTR_F0 = 20;
    public static final int ATTR_F2 = 0;
    public static final int ATTR_F3 = 1;
    public static final int ATTR_F4 = 2;
    public static final int ATTR_F6 = 4;
    public static final int ATTR_F7 = 40;
    /**
     * The suffix-less uppercase names form one run, from ATTR_G = 0 up to ATTR_Z = 19 in steps of
     * one. The lowercase ATTR_l to ATTR_t (0 to 8) and ATTR_w to ATTR_y (0 to 2) are separate runs
     * that reuse the same small numbers.
     */
    public static final int ATTR_G = 0;
    public static final int ATTR_G0 = 21;
    public static final int ATTR_G2 = 1;
    public static final int ATTR_G3 = 2;
    public static final int ATTR_G4 = 3;
    public static final int ATTR_G5 = 0;
    public static final int ATTR_G6 = 5;
    public static final int ATTR_G7 = 41;
    public static final int ATTR_H = 1;
    /**
     * ATTR_H0 jumps to 23, while ATTR_A0 to ATTR_G0 climb by one from 15 to 21, so 22 has no
     * uppercase suffix-0 name. Lowercase ATTR_c0 is 22, but it belongs to a different alphabetical
     * run.
     */
    public static final int ATTR_H0 = 23;
    public static final int ATTR_H1 = 0;
    public static final int ATTR_H2 = 2;
    public static final int ATTR_H3 = 3;
    public static final int ATTR_H4 = 4;
    public static final int ATTR_H5 = 1;
    public static final int ATTR_H6 = 6;
    public static final int ATTR_H7 = 42;
    public static final int ATTR_I = 2;
    public static final int ATTR_I1 = 1;
    public static final int ATTR_I2 = 3;
    public static final int ATTR_I3 = 4;
    public static final int ATTR_I5 = 2;
    public static final int ATTR_I6 = 7;
    public static final int ATTR_I7 = 43;
    public static final int ATTR_J = 3;
    public static final int ATTR_J2 = 4;
    public static final int ATTR_J3 = 5;
    public static final int ATTR_J5 = 3;
    public static final int ATTR_J6 = 8;
    public static final int ATTR_J7 = 44;
    public static final int ATTR_K = 4;
    public static final int ATTR_K1 = 0;
    public static final int ATTR_K3 = 6;
    public static final int ATTR_K5 = 4;
    public static final int ATTR_K6 = 9;
    public static final int ATTR_K7 = 45;
    public static final int ATTR_L = 5;
    /**
     * ATTR_L0 = 3, ATTR_N0 = 0 and the run from ATTR_Q0 = 0 to ATTR_Z0 = 10 do not continue from
     * ATTR_H0. ATTR_N0 and ATTR_Q0 share 0, and the Q0 run skips 2, passing from ATTR_R0 = 1
     * straight to ATTR_S0 = 3.
     */
    public static final int ATTR_L0 = 3;
    public static final int ATTR_L1 = 1;
    public static final int ATTR_L3 = 7;
    public static final int ATTR_L5 = 5;
    public static final int ATTR_L6 = 10;
    public static final int ATTR_L7 = 46;
    public static final int ATTR_M = 6;
    public static final int ATTR_M1 = 2;
    public static final int ATTR_M2 = 0;
    public static final int ATTR_M3 = 8;
    public static final int ATTR_M5 = 6;
    public static final int ATTR_M6 = 12;
    public static final int ATTR_M7 = 47;
    public static final int ATTR_N = 7;
    public static final int ATTR_N0 = 0;
    public static final int ATTR_N2 = 1;
    public static final int ATTR_N3 = 9;
    public static final int ATTR_N5 = 7;
    public static final int ATTR_N6 = 14;
    public static final int ATTR_N7 = 48;
    public static final int ATTR_O = 8;
    public static final int ATTR_O2 = 2;
    public static final int ATTR_O5 = 8;
    public static final int ATTR_O7 = 49;
    public static final int ATTR_P = 9;
    public static final int ATTR_P2 = 3;
    /**
     * ATTR_P3 restarts the uppercase suffix-3 names at 0 after ATTR_N3 = 9. ATTR_Q3 to ATTR_W3
     * then climb to 7, after which ATTR_X3 jumps to 11 and ATTR_Y3 to 12. The earlier ATTR_E3 to
     * ATTR_N3 run covers 0 to 9 as well.
     */
    public static final int ATTR_P3 = 0;
    public static final int ATTR_P5 = 9;
    public static final int ATTR_P6 = 0;
    public static final int ATTR_P7 = 50;
    public static final int ATTR_Q = 10;
    public static final int ATTR_Q0 = 0;
    public static final int ATTR_Q2 = 4;
    public static final int ATTR_Q3 = 1;
    public static final int ATTR_Q7 = 51;
    public static final int ATTR_R = 11;
    public static final int ATTR_R0 = 1;
    public static final int ATTR_R2 = 5;
    public static final int ATTR_R3 = 2;
    public static final int ATTR_R6 = 0;
    public static final int ATTR_R7 = 52;
    public static final int ATTR_S = 12;
    public static final int ATTR_S0 = 3;
    public static final int ATTR_S2 = 6;
    public static final int ATTR_S3 = 3;
    public static final int ATTR_S6 = 1;
    public static final int ATTR_S7 = 53;
    public static final int ATTR_T = 13;
    public static final int ATTR_T0 = 4;
    public static final int ATTR_T3 = 4;
    public static final int ATTR_T6 = 2;
    public static final int ATTR_T7 = 54;
    public static final int ATTR_U = 14;
    public static final int ATTR_U0 = 5;
    /**
     * ATTR_U2 = 0 begins a suffix-2 run up to ATTR_Z2 = 5. It overlaps the numbers of the runs
     * ATTR_F2 = 0 to ATTR_J2 = 4 and ATTR_M2 = 0 to ATTR_S2 = 6. Two names with equal values are
     * interchangeable as positions. Using one in place of the other compiles, and, while the
     * position lies inside the array, quietly reads whichever entry sits there.
     */
    public static final int ATTR_U2 = 0;
    public static final int ATTR_U3 = 5;
    public static final int ATTR_U6 = 3;
    public static final int ATTR_U7 = 55;
    public static final int ATTR_V = 15;
    public static final int ATTR_V0 = 6;
    public static final int ATTR_V2 = 1;
    public static final int ATTR_V3 = 6;
    public static final int ATTR_V6 = 4;
    public static final int ATTR_V7 = 56;
    public static final int ATTR_W = 16;
    public static final int ATTR_W0 = 7;
    public static final int ATTR_W2 = 2;
    public static final int ATTR_W3 = 7;
    public static final int ATTR_W6 = 5;
    public static final int ATTR_W7 = 57;
    public static final int ATTR_X = 17;
    public static final int ATTR_X0 = 8;
    public static final int ATTR_X2 = 3;
    public static final int ATTR_X3 = 11;
    public static final int ATTR_X6 = 6;
    public static final int ATTR_X7 = 58;
    public static final int ATTR_Y = 18;
    public static final int ATTR_Y0 = 9;
    public static final int ATTR_Y2 = 4;
    public static final int ATTR_Y3 = 12;
    public static final int ATTR_Y6 = 7;
    public static final int ATTR_Y7 = 59;
    public static final int ATTR_Z = 19;
    public static final int ATTR_Z0 = 10;
    public static final int ATTR_Z2 = 5;
    /**
     * ATTR_Z5 is one of many names equal to 0, alongside ATTR_G5, ATTR_b5, ATTR_f5, ATTR_i5 and
     * ATTR_m5. A zero position reads the first entry, which exists in each array below except the
     * two empty ones, STYLEABLE_d and STYLEABLE_z.
     */
    public static final int ATTR_Z5 = 0;
    public static final int ATTR_Z6 = 8;
    public static final int ATTR_Z7 = 60;
    /**
     * The lowercase suffix-0 run starts at ATTR_a0 = 20 and reaches ATTR_g0 = 26, so ATTR_a0
     * equals ATTR_F0 and ATTR_b0 equals ATTR_G0. ATTR_l0 to ATTR_z0 form a further run from 0 to
     * 14.
     */
    public static final int ATTR_a0 = 20;
    public static final int ATTR_a1 = 11;
    public static final int ATTR_a3 = 6;
    public static final int ATTR_a4 = 0;
    public static final int ATTR_a6 = 1;
    public static final int ATTR_a7 = 9;
    /**
     * ATTR_a8 = 61 and ATTR_b8 = 64 leave 62 and 63 unnamed. From ATTR_b8 the suffix-8 names climb
     * by one to ATTR_k8 = 73.
     */
    public static final int ATTR_a8 = 61;
    public static final int ATTR_b0 = 21;
    public static final int ATTR_b1 = 12;
    public static final int ATTR_b3 = 7;
    public static final int ATTR_b4 = 1;
    public static final int ATTR_b5 = 0;
    public static final int ATTR_b6 = 2;
    public static final int ATTR_b7 = 10;
    public static final int ATTR_b8 = 64;
    public static final int ATTR_c0 = 22;
    public static final int ATTR_c1 = 13;
    public static final int ATTR_c2 = 0;
    public static final int ATTR_c3 = 8;
    public static final int ATTR_c4 = 2;
    public static final int ATTR_c6 = 3;
    public static final int ATTR_c7 = 11;
    public static final int ATTR_c8 = 65;
    public static final int ATTR_d0 = 23;
    public static final int ATTR_d1 = 14;
    public static final int ATTR_d2 = 1;
    public static final int ATTR_d3 = 9;
    public static final int ATTR_d4 = 3;
    public static final int ATTR_d6 = 4;
    public static final int ATTR_d7 = 12;
    public static final int ATTR_d8 = 66;
    public static final int ATTR_e0 = 24;
    public static final int ATTR_e1 = 15;
    public static final int ATTR_e3 = 10;
    public static final int ATTR_e4 = 4;
    public static final int ATTR_e6 = 5;
    public static final int ATTR_e7 = 13;
    public static final int ATTR_e8 = 67;
    public static final int ATTR_f0 = 25;
    public static final int ATTR_f1 = 16;
    public static final int ATTR_f3 = 11;
    /**
     * ATTR_f4 = 6 follows ATTR_e4 = 4 and skips 5. ATTR_n4, ATTR_q4, ATTR_u4 and ATTR_y4 each
     * restart at 0, forming short runs of two or three values.
     */
    public static final int ATTR_f4 = 6;
    public static final int ATTR_f5 = 0;
    public static final int ATTR_f6 = 6;
    public static final int ATTR_f7 = 14;
    public static final int ATTR_f8 = 68;
    public static final int ATTR_g0 = 26;
    public static final int ATTR_g1 = 17;
    public static final int ATTR_g2 = 0;
    public static final int ATTR_g3 = 12;
    public static final int ATTR_g4 = 7;
    public static final int ATTR_g6 = 7;
    public static final int ATTR_g7 = 15;
    public static final int ATTR_g8 = 69;
    public static final int ATTR_h1 = 18;
    public static final int ATTR_h3 = 13;
    public static final int ATTR_h4 = 8;
    public static final int ATTR_h6 = 8;
    public static final int ATTR_h7 = 16;
    public static final int ATTR_h8 = 70;
    public static final int ATTR_i1 = 19;
    public static final int ATTR_i3 = 14;
    public static final int ATTR_i4 = 9;
    public static final int ATTR_i5 = 0;
    public static final int ATTR_i6 = 9;
    public static final int ATTR_i7 = 17;
    public static final int ATTR_i8 = 71;
    public static final int ATTR_j1 = 20;
    public static final int ATTR_j3 = 15;
    public static final int ATTR_j4 = 10;
    public static final int ATTR_j6 = 10;
    public static final int ATTR_j7 = 18;
    public static final int ATTR_j8 = 72;
    public static final int ATTR_k1 = 21;
    public static final int ATTR_k3 = 16;
    public static final int ATTR_k6 = 11;
    public static final int ATTR_k7 = 19;
    /**
     * At 73 this is the largest position in the class, so it fits only an array holding at least
     * 74 ids. STYLEABLE_Q6 has exactly 74 (positions 0 to 73) and STYLEABLE_z2 has 76, while any
     * shorter array would throw ArrayIndexOutOfBoundsException at this position.
     */
    public static final int ATTR_k8 = 73;
    public static final int ATTR_l = 0;
    public static final int ATTR_l0 = 0;
    public static final int ATTR_l1 = 22;
    public static final int ATTR_l2 = 0;
    /**
     * ATTR_l3 jumps to 19 after ATTR_k3 = 16, so 17 and 18 have no lowercase suffix-3 name. The
     * run then continues by one to ATTR_n3 = 21.
     */
    public static final int ATTR_l3 = 19;
    public static final int ATTR_l6 = 12;
    public static final int ATTR_l7 = 20;
    public static final int ATTR_m = 1;
    public static final int ATTR_m0 = 1;
    public static final int ATTR_m1 = 23;
    public static final int ATTR_m2 = 1;
    public static final int ATTR_m3 = 20;
    public static final int ATTR_m5 = 0;
    public static final int ATTR_m6 = 13;
    public static final int ATTR_m7 = 21;
    /**
     * ATTR_m8, ATTR_n8 and ATTR_o8 restart the suffix-8 names at 0, 1 and 2, far below the 61 to
     * 73 range of the a8 to k8 run.
     */
    public static final int ATTR_m8 = 0;
    public static final int ATTR_n = 2;
    public static final int ATTR_n0 = 2;
    public static final int ATTR_n1 = 24;
    public static final int ATTR_n2 = 2;
    public static final int ATTR_n3 = 21;
    public static final int ATTR_n4 = 0;
    public static final int ATTR_n5 = 1;
    public static final int ATTR_n6 = 14;
    public static final int ATTR_n7 = 22;
    public static final int ATTR_n8 = 1;
    public static final int ATTR_o = 3;
    public static final int ATTR_o0 = 3;
    public static final int ATTR_o1 = 25;
    public static final int ATTR_o4 = 1;
    public static final int ATTR_o5 = 2;
    public static final int ATTR_o6 = 15;
    public static final int ATTR_o7 = 23;
    public static final int ATTR_o8 = 2;
    public static final int ATTR_p = 4;
    public static final int ATTR_p0 = 4;
    public static final int ATTR_p1 = 26;
    /**
     * ATTR_p3 to ATTR_s3 count 0 to 3, and ATTR_u3 to ATTR_y3 count 1 to 5. Both runs reuse
     * numbers already held by ATTR_a3 = 6 and upward, so ATTR_a3 and ATTR_y3 + 1 are the same
     * position.
     */
    public static final int ATTR_p3 = 0;
    public static final int ATTR_p5 = 3;
    public static final int ATTR_p6 = 16;
    public static final int ATTR_p7 = 24;
    public static final int ATTR_q = 5;
    public static final int ATTR_q0 = 5;
    public static final int ATTR_q1 = 27;
    public static final int ATTR_q3 = 1;
    public static final int ATTR_q4 = 0;
    public static final int ATTR_q5 = 4;
    public static final int ATTR_q6 = 17;
    public static final int ATTR_q7 = 25;
    public static final int ATTR_r = 6;
    public static final int ATTR_r0 = 6;
    public static final int ATTR_r1 = 28;
    public static final int ATTR_r3 = 2;
    public static final int ATTR_r4 = 1;
    public static final int ATTR_r5 = 5;
    public static final int ATTR_r6 = 18;
    public static final int ATTR_r7 = 26;
    public static final int ATTR_s = 7;
    public static final int ATTR_s0 = 7;
    public static final int ATTR_s1 = 29;
    public static final int ATTR_s3 = 3;
    public static final int ATTR_s5 = 6;
    public static final int ATTR_s6 = 19;
    public static final int ATTR_s7 = 27;
    public static final int ATTR_t = 8;
    public static final int ATTR_t0 = 8;
    public static final int ATTR_t1 = 30;
    public static final int ATTR_t5 = 7;
    public static final int ATTR_t6 = 20;
    public static final int ATTR_t7 = 28;
    public static final int ATTR_u0 = 9;
    public static final int ATTR_u1 = 31;
    public static final int ATTR_u3 = 1;
    public static final int ATTR_u4 = 0;
    public static final int ATTR_u5 = 8;
    public static final int ATTR_u6 = 21;
    public static final int ATTR_u7 = 29;
    public static final int ATTR_v0 = 10;
    public static final int ATTR_v1 = 32;
    public static final int ATTR_v3 = 2;
    public static final int ATTR_v4 = 1;
    public static final int ATTR_v5 = 9;
    public static final int ATTR_v6 = 22;
    public static final int ATTR_v7 = 30;
    /**
     * ATTR_w, ATTR_x and ATTR_y (0, 1, 2) equal ATTR_l, ATTR_m and ATTR_n and also ATTR_G, ATTR_H
     * and ATTR_I. Only the calling code decides which array each is read against.
     */
    public static final int ATTR_w = 0;
    public static final int ATTR_w0 = 11;
    public static final int ATTR_w1 = 33;
    public static final int ATTR_w3 = 3;
    public static final int ATTR_w4 = 2;
    public static final int ATTR_w6 = 23;
    public static final int ATTR_w7 = 31;
    public static final int ATTR_x = 1;
    public static final int ATTR_x0 = 12;
    public static final int ATTR_x1 = 34;
    public static final int ATTR_x3 = 4;
    public static final int ATTR_x6 = 24;
    public static final int ATTR_x7 = 32;
    public static final int ATTR_y = 2;
    public static final int ATTR_y0 = 13;
    public static final int ATTR_y1 = 35;
    public static final int ATTR_y3 = 5;
    public static final int ATTR_y4 = 0;
    public static final int ATTR_y5 = 2;
    public static final int ATTR_y6 = 25;
    public static final int ATTR_y7 = 33;
    public static final int ATTR_z0 = 14;
    public static final int ATTR_z1 = 36;
    public static final int ATTR_z3 = 7;
    public static final int ATTR_z4 = 1;
    public static final int ATTR_z5 = 3;
    public static final int ATTR_z6 = 26;
    /**
     * Last of the lowercase suffix-7 run. The next value in that count, 35, is ATTR_A7 near the
     * top, because the constants are ordered by name rather than by value.
     */
    public static final int ATTR_z7 = 34;

    /**
     * Each STYLEABLE_ array is built once during class initialization, and every caller naming it
     * gets that same object. STYLEABLE_a holds 29 ids in ascending order, so positions 0 to 28 are
     * readable and 29 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_a = new int[]{2130968673, 2130968680, 2130968681, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968976, 2130969008, 2130969009, 2130969048, 2130969203, 2130969211, 2130969220, 2130969221, 2130969225, 2130969247, 2130969272, 2130969415, 2130969596, 2130969676, 2130969695, 2130969696, 2130969926, 2130969930, 2130970078, 2130970092};
    /**
     * With a single entry, only position 0 is valid; constants such as ATTR_G, ATTR_N0 and ATTR_l
     * equal that. The same id also opens STYLEABLE_W1, STYLEABLE_B2 and STYLEABLE_U4.
     */
    public static final int[] STYLEABLE_b = new int[]{16842931};
    /**
     * One id, the same value held at position 11 of STYLEABLE_R1 and position 0 of STYLEABLE_K0.
     * The position of a shared id depends on the array that holds it.
     */
    public static final int[] STYLEABLE_c = new int[]{16843071};
    /**
     * Length zero, so any position, even 0, throws ArrayIndexOutOfBoundsException, and a loop
     * bounded by its length runs no iterations.
     */
    public static final int[] STYLEABLE_d = new int[0];
    /**
     * Six ids. Its first two match the first two of STYLEABLE_a, but position 2 differs, so from
     * position 2 upward the two arrays do not give the same id.
     */
    public static final int[] STYLEABLE_e = new int[]{2130968673, 2130968680, 2130968842, 2130969203, 2130969930, 2130970092};
    public static final int[] STYLEABLE_f = new int[]{2130969082, 2130969254};
    public static final int[] STYLEABLE_g = new int[]{16842994, 2130968753, 2130968756, 2130969403, 2130969404, 2130969587, 2130969809, 2130969840};
    /**
     * Its six ids match STYLEABLE_S5 entry for entry, so any position reads the same id from
     * either. They are still two separate array objects, so comparing them with == is false.
     */
    public static final int[] STYLEABLE_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Two ids. The second is the first entry of STYLEABLE_j and the only entry of STYLEABLE_T5, so
     * this id is read at position 1 here and at 0 in those arrays.
     */
    public static final int[] STYLEABLE_i = new int[]{16842960, 16843161};
    public static final int[] STYLEABLE_j = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Nine ids, positions 0 to 8. Position 3 holds the id that STYLEABLE_a keeps at 12,
     * STYLEABLE_i0 at 2 and STYLEABLE_Z1 at 0. This shows that a position constant means something
     * only with the array it was chosen for.
     */
    public static final int[] STYLEABLE_k = new int[]{16842964, 16843919, 16844096, 2130969048, 2130969083, 2130969392, 2130969393, 2130969394, 2130969916};
    public static final int[] STYLEABLE_u = new int[]{2130969907, 2130969908, 2130969912, 2130969913};
    public static final int[] STYLEABLE_v = new int[]{2130969387, 2130969388, 2130969389};
    /**
     * The second empty array. Like STYLEABLE_d, it has no valid position, and a length-bounded
     * loop over it does nothing.
     */
    public static final int[] STYLEABLE_z = new int[0];
    public static final int[] STYLEABLE_A = new int[]{16843033, 2130969891, 2130970075, 2130970076};
    public static final int[] STYLEABLE_B = new int[]{16843074, 2130970068, 2130970069, 2130970070};
    public static final int[] STYLEABLE_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-two ids, positions 0 to 21. Its first id also opens STYLEABLE_C, STYLEABLE_P0,
     * STYLEABLE_j5, STYLEABLE_k5, STYLEABLE_l8, STYLEABLE_q8 and STYLEABLE_x4, so position 0 reads
     * the same id in all of these.
     */
    public static final int[] STYLEABLE_D = new int[]{16842804, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130969026, 2130969027, 2130969028, 2130969029, 2130969031, 2130969032, 2130969033, 2130969034, 2130969052, 2130969127, 2130969163, 2130969173, 2130969302, 2130969396, 2130969982, 2130970037};
    /**
     * The longest array here: 127 ids, positions 0 to 126. The two smallest ids come first, and
     * the rest follow in ascending order.
     */
    public static final int[] STYLEABLE_E = new int[]{16842839, 16842926, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968623, 2130968632, 2130968633, 2130968634, 2130968635, 2130968661, 2130968723, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968758, 2130968759, 2130968788, 2130968799, 2130968855, 2130968856, 2130968857, 2130968859, 2130968860, 2130968861, 2130968862, 2130968887, 2130968889, 2130968911, 2130968942, 2130968999, 2130969004, 2130969005, 2130969011, 2130969016, 2130969039, 2130969040, 2130969044, 2130969045, 2130969047, 2130969220, 2130969241, 2130969399, 2130969400, 2130969401, 2130969402, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969628, 2130969629, 2130969630, 2130969675, 2130969677, 2130969703, 2130969705, 2130969706, 2130969707, 2130969753, 2130969759, 2130969761, 2130969762, 2130969851, 2130969852, 2130969944, 2130970005, 2130970007, 2130970008, 2130970009, 2130970011, 2130970012, 2130970013, 2130970014, 2130970025, 2130970026, 2130970095, 2130970096, 2130970098, 2130970099, 2130970145, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171};
    /**
     * Twenty-seven ids, positions 0 to 26. Entries 2 to 17 are a stretch of nearly consecutive
     * ids, broken only where one value is skipped between positions 6 and 7.
     */
    public static final int[] STYLEABLE_F = new int[]{2130968659, 2130968674, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130969222, 2130969223, 2130969301, 2130969491, 2130969495, 2130969604, 2130969606, 2130970143, 2130970144};
    public static final int[] STYLEABLE_h0 = new int[]{16843065, 2130969208, 2130969248, 2130969253, 2130969530, 2130969800, 2130969802, 2130970108, 2130970111, 2130970118};
    /**
     * Seventeen ids, positions 0 to 16. Positions 13, 14 and 15 hold the same three ids that
     * STYLEABLE_k0 holds at 17, 18 and 19, so equal ids sit four places apart in the two arrays.
     */
    public static final int[] STYLEABLE_i0 = new int[]{2130968630, 2130968682, 2130969048, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969212, 2130969524, 2130969595, 2130969620, 2130969622, 2130969623, 2130969724};
    public static final int[] STYLEABLE_j0 = new int[]{16843072, 2130968917, 2130969266, 2130969766, 2130969774};
    /**
     * Twenty-four ids, positions 0 to 23. Positions 21 and 22 hold the same pair of ids as
     * STYLEABLE_p4 at 0 and 1.
     */
    public static final int[] STYLEABLE_k0 = new int[]{16843039, 16843040, 16843840, 2130968682, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968715, 2130968716, 2130968717, 2130968718, 2130969182, 2130969438, 2130969439, 2130969440, 2130969620, 2130969622, 2130969623, 2130969627, 2130969766, 2130969774, 2130969799};
    public static final int[] STYLEABLE_I0 = new int[]{2130968639};
    public static final int[] STYLEABLE_J0 = new int[]{2130969702, 2130969797};
    /**
     * Thirteen ids. Positions 8 to 12 hold ids that STYLEABLE_w5 keeps at 0, 1, 3, 4 and 6,
     * because STYLEABLE_w5 also holds the ids missing between them.
     */
    public static final int[] STYLEABLE_K0 = new int[]{16843071, 16843072, 2130968763, 2130968764, 2130968765, 2130968767, 2130968768, 2130968769, 2130968933, 2130968934, 2130968936, 2130968937, 2130968939};
    /**
     * Eleven ids, consecutive from first to last, so position p holds the first id plus p. For
     * example, position 10 holds 2130968781.
     */
    public static final int[] STYLEABLE_M0 = new int[]{2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781};
    public static final int[] STYLEABLE_O0 = new int[]{16843016, 2130968785, 2130968786, 2130968787};
    /**
     * Forty-two ids, positions 0 to 41. Seven lower ids come first, followed by 35 higher ones.
     */
    public static final int[] STYLEABLE_P0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968791, 2130968792, 2130968796, 2130968797, 2130968800, 2130968801, 2130968802, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968815, 2130968816, 2130968817, 2130968819, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130969067, 2130969209, 2130969226, 2130969231, 2130969729, 2130969766, 2130969774, 2130969805, 2130970027, 2130970042};
    public static final int[] STYLEABLE_E1 = new int[]{2130968790, 2130968811, 2130968812, 2130968813, 2130969763, 2130969841, 2130969843};
    public static final int[] STYLEABLE_F1 = new int[]{2130969249, 2130969251, 2130969252};
    public static final int[] STYLEABLE_G1 = new int[]{2130968831, 2130968834};
    public static final int[] STYLEABLE_J1 = new int[]{2130968832, 2130969469, 2130969764};
    /**
     * Twenty-four ids, positions 0 to 23.
     */
    public static final int[] STYLEABLE_N1 = new int[]{2130968846, 2130968847, 2130968848, 2130968940, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969100, 2130969175, 2130969494, 2130969739, 2130969741, 2130969917, 2130970078, 2130970080, 2130970081, 2130970088, 2130970091, 2130970094};
    public static final int[] STYLEABLE_O1 = new int[]{2130969317, 2130969318};
    public static final int[] STYLEABLE_P1 = new int[]{16843173, 16843551, 16844359, 2130968640, 2130969297};
    public static final int[] STYLEABLE_Q1 = new int[]{16843015, 2130968750, 2130968760, 2130968761};
    /**
     * Shares most ids with STYLEABLE_U1, but STYLEABLE_U1 inserts two extra ids after position 12.
     * So the id at position 13 here (16843551) is at position 15 there, and the same position
     * reads different ids in the two arrays.
     */
    public static final int[] STYLEABLE_R1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968647, 2130968704, 2130968705, 2130968706, 2130968783, 2130968922, 2130968923, 2130969025, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969198, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969378, 2130969391, 2130969581, 2130969582, 2130969636, 2130969659, 2130969668, 2130969697, 2130969698, 2130969699, 2130970121, 2130970123, 2130970125, 2130970150};
    /**
     * Also overlaps STYLEABLE_R1, but adds five ids right after the first. As a result, 16843039
     * sits at position 9 in STYLEABLE_R1 and at position 14 here.
     */
    public static final int[] STYLEABLE_S1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968704, 2130968705, 2130968706, 2130968783, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968919, 2130968922, 2130968923, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969198, 2130969307, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969378, 2130969386, 2130969391};
    public static final int[] STYLEABLE_T1 = new int[]{2130968925, 2130969664};
    /**
     * Besides its two extra early ids, this array leaves out 2130969337 and 2130969360, which
     * STYLEABLE_R1 contains. The offset between matching entries of the two arrays therefore
     * changes more than once along their length.
     */
    public static final int[] STYLEABLE_U1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968647, 2130968704, 2130968705, 2130968706, 2130968783, 2130968918, 2130968922, 2130968923, 2130968997, 2130969025, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969198, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969361, 2130969362, 2130969363, 2130969364, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969378, 2130969391, 2130969581, 2130969582, 2130969636, 2130969659, 2130969668, 2130969699, 2130969905, 2130970123, 2130970125};
    public static final int[] STYLEABLE_V1 = new int[]{2130969296, 2130969915};
    public static final int[] STYLEABLE_W1 = new int[]{16842931, 2130969313, 2130969314, 2130969316, 2130969365, 2130969376, 2130969377};
    public static final int[] STYLEABLE_X1 = new int[]{2130968658, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968977, 2130968978, 2130968979, 2130969526};
    public static final int[] STYLEABLE_Y1 = new int[]{2130968655, 2130968656, 2130968701, 2130968854, 2130969030, 2130969181, 2130969850, 2130970049};
    /**
     * One id, the same one held at position 12 of STYLEABLE_a, so position 0 here and position 12
     * there read the same value.
     */
    public static final int[] STYLEABLE_Z1 = new int[]{2130969048};
    public static final int[] STYLEABLE_a2 = new int[]{2130968845, 2130969048, 2130969093, 2130969094, 2130969209, 2130969805, 2130969819};
    public static final int[] STYLEABLE_b2 = new int[]{2130968707, 2130968708};
    public static final int[] STYLEABLE_e2 = new int[]{16842766, 2130968682, 2130968683, 2130968722, 2130969048, 2130969067, 2130969108, 2130969109, 2130969209, 2130969224, 2130969493, 2130969693, 2130969729, 2130969766, 2130969774, 2130969805, 2130970136};
    /**
     * Equals the first entry of STYLEABLE_b2, which holds one more id; position 1 exists only in
     * STYLEABLE_b2.
     */
    public static final int[] STYLEABLE_f2 = new int[]{2130968707};
    public static final int[] STYLEABLE_h2 = new int[]{2130969283, 2130969397};
    public static final int[] STYLEABLE_i2 = new int[]{2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171};
    public static final int[] STYLEABLE_j2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969162, 2130969172, 2130969173, 2130969174, 2130970130};
    public static final int[] STYLEABLE_k2 = new int[]{16843017, 16843264, 2130969177};
    public static final int[] STYLEABLE_o2 = new int[]{16842755, 16842960, 16842961};
    /**
     * Drops the middle id of STYLEABLE_o2, so the id at position 2 there sits at position 1 here.
     */
    public static final int[] STYLEABLE_p2 = new int[]{16842755, 16842961};
    public static final int[] STYLEABLE_q2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_r2 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_s2 = new int[]{2130968642, 2130968719, 2130968741, 2130968941, 2130968964, 2130969242, 2130969243, 2130969244, 2130969245, 2130969617, 2130969731, 2130969732, 2130969734, 2130970154};
    public static final int[] STYLEABLE_t2 = new int[]{2130969438, 2130969439, 2130969440, 2130969620, 2130969622, 2130969623, 2130969625, 2130969627};
    /**
     * Nineteen ids, positions 0 to 18.
     */
    public static final int[] STYLEABLE_u2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968969, 2130969179, 2130969581, 2130969583, 2130970121, 2130970123, 2130970125};
    public static final int[] STYLEABLE_v2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968969, 2130969179, 2130969581, 2130969583, 2130970123, 2130970125, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160};
    public static final int[] STYLEABLE_w2 = new int[]{2130968969, 2130969025, 2130969179, 2130969294, 2130969583, 2130969636, 2130969638, 2130969639, 2130969640, 2130969641, 2130969844, 2130970123};
    /**
     * Same length as STYLEABLE_v2, with identical entries at positions 0 to 15. From 16 on, this
     * array is shifted by one id: 2130970156 is at 16 in STYLEABLE_v2 but at 17 here.
     */
    public static final int[] STYLEABLE_x2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968969, 2130969179, 2130969581, 2130969583, 2130970123, 2130970125, 2130970155, 2130970156, 2130970157, 2130970158, 2130970159};
    public static final int[] STYLEABLE_y2 = new int[]{2130969179, 2130969583, 2130969584, 2130969585, 2130969607, 2130969609, 2130969610, 2130970127, 2130970128, 2130970129, 2130970147, 2130970148, 2130970149};
    /**
     * Seventy-six ids, positions 0 to 75, so even the largest constant, 73, lies inside it.
     */
    public static final int[] STYLEABLE_z2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968704, 2130968705, 2130968706, 2130968783, 2130968922, 2130968923, 2130969198, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969378, 2130969391, 2130969492, 2130969498, 2130969529, 2130969534};
    public static final int[] STYLEABLE_A2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969009, 2130969014, 2130969522, 2130969803};
    public static final int[] STYLEABLE_B2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_C2 = new int[]{2130969246, 2130969250, 2130970117};
    public static final int[] STYLEABLE_D2 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_E2 = new int[]{2130968675, 2130968676, 2130968677, 2130968678, 2130968682};
    public static final int[] STYLEABLE_K2 = new int[]{2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446};
    public static final int[] STYLEABLE_L2 = new int[]{16843296, 16843916, 2130969038, 2130969836, 2130969837, 2130969838, 2130969839};
    /**
     * Twenty-two ids, positions 0 to 21. Position 9 holds the id that STYLEABLE_a keeps at 12.
     */
    public static final int[] STYLEABLE_T2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968682, 2130968683, 2130968952, 2130969048, 2130969225, 2130969227, 2130969228, 2130969229, 2130969232, 2130969233, 2130969729, 2130969766, 2130969774, 2130969918, 2130969919, 2130970093};
    public static final int[] STYLEABLE_o3 = new int[]{16842766, 2130968789, 2130969763, 2130969843};
    public static final int[] STYLEABLE_t3 = new int[]{16843277, 2130968682, 2130968982, 2130968983, 2130968984, 2130968985, 2130969602, 2130969704, 2130970172, 2130970173, 2130970174};
    public static final int[] STYLEABLE_D3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969264, 2130969276, 2130969277, 2130969284, 2130969285, 2130969290};
    public static final int[] STYLEABLE_O3 = new int[]{16843237, 2130968766, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130969729, 2130969766, 2130969774, 2130969909, 2130969918, 2130969919};
    public static final int[] STYLEABLE_Z3 = new int[]{16843015, 2130968750, 2130968752, 2130968754, 2130968755, 2130968760, 2130968782, 2130968798, 2130969071, 2130969078, 2130970138};
    public static final int[] STYLEABLE_k4 = new int[]{2130969910, 2130969911};
    public static final int[] STYLEABLE_l4 = new int[]{2130969010, 2130969012, 2130969013, 2130969015, 2130969303};
    /**
     * Its second id is the only entry of STYLEABLE_W5 and the last entry, at position 10, of
     * STYLEABLE_Z3.
     */
    public static final int[] STYLEABLE_m4 = new int[]{2130968760, 2130970138};
    /**
     * These two ids appear side by side in many arrays at varying positions, for example 21 and 22
     * in STYLEABLE_k0 and 7 and 8 in STYLEABLE_w5.
     */
    public static final int[] STYLEABLE_p4 = new int[]{2130969766, 2130969774};
    public static final int[] STYLEABLE_s4 = new int[]{2130970053, 2130970054, 2130970055, 2130970056, 2130970112, 2130970113, 2130970114};
    public static final int[] STYLEABLE_t4 = new int[]{16843958, 16844159, 2130969396};
    /**
     * Same length and same last two ids as STYLEABLE_t4; only the id at position 0 differs.
     */
    public static final int[] STYLEABLE_x4 = new int[]{16842804, 16844159, 2130969396};
    public static final int[] STYLEABLE_B4 = new int[]{2130968682, 2130968833, 2130969295};
    public static final int[] STYLEABLE_C4 = new int[]{2130969416, 2130969418, 2130969595, 2130969927, 2130970079};
    public static final int[] STYLEABLE_I4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three ids, positions 0 to 22.
     */
    public static final int[] STYLEABLE_J4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968598, 2130968618, 2130968620, 2130968641, 2130968926, 2130969232, 2130969233, 2130969605, 2130969801, 2130970101};
    public static final int[] STYLEABLE_K4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969692, 2130969920};
    public static final int[] STYLEABLE_L4 = new int[]{2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540};
    public static final int[] STYLEABLE_M4 = new int[]{2130968644, 2130968647, 2130969025, 2130969580, 2130969582, 2130969636, 2130969697, 2130969698, 2130969699, 2130970123};
    public static final int[] STYLEABLE_N4 = new int[]{2130969608, 2130969611};
    public static final int[] STYLEABLE_O4 = new int[]{2130968652, 2130968966, 2130969307, 2130969541, 2130969581, 2130969806};
    public static final int[] STYLEABLE_P4 = new int[]{2130968986, 2130969308};
    public static final int[] STYLEABLE_Q4 = new int[]{2130969979, 2130969980, 2130969981};
    public static final int[] STYLEABLE_R4 = new int[]{16843093, 16843097, 16843173, 2130969437, 2130969766};
    public static final int[] STYLEABLE_S4 = new int[]{2130968621, 2130968682, 2130969048, 2130969262, 2130969263, 2130969268, 2130969269, 2130969273, 2130969274, 2130969275, 2130969287, 2130969288, 2130969289, 2130969290, 2130969300, 2130969523};
    public static final int[] STYLEABLE_T4 = new int[]{2130969202, 2130969271, 2130969525, 2130969620, 2130969625, 2130969627, 2130969766, 2130969774};
    /**
     * Forty ids, positions 0 to 39. It opens with the single id of STYLEABLE_b.
     */
    public static final int[] STYLEABLE_U4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968725, 2130969012, 2130969013, 2130969036, 2130969048, 2130969202, 2130969263, 2130969265, 2130969267, 2130969268, 2130969269, 2130969270, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969286, 2130969288, 2130969290, 2130969291, 2130969523, 2130969589, 2130969590, 2130969591, 2130969592, 2130969766, 2130969774, 2130969921, 2130969922, 2130969923, 2130969924, 2130970102};
    public static final int[] STYLEABLE_V4 = new int[]{2130968830, 2130969977};
    public static final int[] STYLEABLE_W4 = new int[]{2130968660, 2130969022, 2130969023, 2130969024, 2130969395, 2130969488, 2130969497, 2130969586, 2130969600, 2130969613, 2130969730, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130970103, 2130970104, 2130970105};
    public static final int[] STYLEABLE_X4 = new int[]{16843126, 16843465, 2130969616};
    /**
     * A single id, so only position 0 is valid.
     */
    public static final int[] STYLEABLE_Y4 = new int[]{2130969906};
    public static final int[] STYLEABLE_Z4 = new int[]{16842972, 16843551, 2130969353, 2130969581, 2130970150};
    public static final int[] STYLEABLE_a5 = new int[]{2130969469};
    public static final int[] STYLEABLE_c5 = new int[]{2130969531, 2130970142};
    public static final int[] STYLEABLE_d5 = new int[]{2130969619, 2130969626};
    public static final int[] STYLEABLE_e5 = new int[]{16842948, 16842987, 16842993, 2130969112, 2130969113, 2130969114, 2130969123, 2130969124, 2130969309, 2130969728, 2130969849, 2130969893};
    public static final int[] STYLEABLE_g5 = new int[]{2130969256};
    public static final int[] STYLEABLE_h5 = new int[]{2130968714};
    public static final int[] STYLEABLE_j5 = new int[]{16842804, 16843087, 16843088, 2130968682, 2130968987, 2130968990, 2130969048, 2130969176, 2130969210, 2130969595, 2130969918, 2130969919, 2130970077};
    /**
     * Twenty-nine ids, positions 0 to 28, the same length as STYLEABLE_a but with different
     * contents.
     */
    public static final int[] STYLEABLE_k5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968645, 2130968646, 2130968662, 2130968670, 2130968682, 2130968835, 2130968916, 2130968989, 2130969184, 2130969202, 2130969210, 2130969234, 2130969305, 2130969700, 2130969701, 2130969750, 2130969751, 2130969752, 2130969925, 2130969934, 2130970137, 2130970151};
    public static final int[] STYLEABLE_l5 = new int[]{2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957};
    public static final int[] STYLEABLE_w5 = new int[]{2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130969766, 2130969774, 2130969918, 2130969919};
    public static final int[] STYLEABLE_x5 = new int[]{16843039, 16843040, 16843840, 2130968682, 2130968709, 2130968945, 2130969766, 2130969774};
    /**
     * Thirty ids, positions 0 to 29.
     */
    public static final int[] STYLEABLE_D5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969200, 2130969201, 2130969298, 2130969299, 2130969533, 2130970050, 2130970051, 2130970052, 2130970057, 2130970058, 2130970059, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970071, 2130970072, 2130970073, 2130970108, 2130970109, 2130970110, 2130970115, 2130970116, 2130970117};
    public static final int[] STYLEABLE_E5 = new int[]{2130969846, 2130969847, 2130969848};
    public static final int[] STYLEABLE_F5 = new int[]{16843039, 2130968619, 2130968649, 2130968679, 2130968682, 2130968683, 2130969048, 2130969489, 2130969766, 2130969774};
    public static final int[] STYLEABLE_Q5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969676};
    public static final int[] STYLEABLE_R5 = new int[]{16842960, 2130968924};
    /**
     * Entry for entry the same as STYLEABLE_h, yet a separate array object.
     */
    public static final int[] STYLEABLE_S5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One id, also found at position 1 of STYLEABLE_i and position 0 of STYLEABLE_j.
     */
    public static final int[] STYLEABLE_T5 = new int[]{16843161};
    public static final int[] STYLEABLE_U5 = new int[]{2130968991};
    public static final int[] STYLEABLE_V5 = new int[]{16843044, 16843045, 16843074, 2130969808, 2130969885, 2130969940, 2130969941, 2130969945, 2130970060, 2130970061, 2130970062, 2130970107, 2130970119, 2130970120};
    public static final int[] STYLEABLE_W5 = new int[]{2130970138};
    public static final int[] STYLEABLE_X5 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-seven nearly consecutive ids. Skipped values after positions 21 and 23 break the
     * simple first-id-plus-position pattern from there on.
     */
    public static final int[] STYLEABLE_Y5 = new int[]{2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969971, 2130969972, 2130969974, 2130969975, 2130969976};
    /**
     * Sixteen ids, positions 0 to 15. Its last four match the last four of STYLEABLE_D, at
     * positions 12 to 15 here and 18 to 21 there.
     */
    public static final int[] STYLEABLE_A6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969163, 2130969173, 2130969982, 2130970037};
    public static final int[] STYLEABLE_O6 = new int[]{2130970032};
    /**
     * Seventy-four ids, positions 0 to 73.
     */
    public static final int[] STYLEABLE_Q6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968967, 2130968968, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969079, 2130969080, 2130969084, 2130969204, 2130969205, 2130969206, 2130969207, 2130969215, 2130969217, 2130969218, 2130969219, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969661, 2130969662, 2130969663, 2130969689, 2130969690, 2130969691, 2130969766, 2130969774, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969931, 2130969932, 2130969933};
    public static final int[] STYLEABLE_l8 = new int[]{16842804, 2130969065, 2130969066};
    /**
     * Thirty ids. Positions 5 to 10 hold the six ids that STYLEABLE_a keeps at 3 to 8, a constant
     * offset of two for that stretch.
     */
    public static final int[] STYLEABLE_p8 = new int[]{16842927, 16843072, 2130968751, 2130968843, 2130968844, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130969415, 2130969417, 2130969490, 2130969523, 2130969593, 2130969594, 2130969676, 2130969926, 2130969928, 2130969929, 2130970078, 2130970082, 2130970083, 2130970084, 2130970085, 2130970086, 2130970087, 2130970089, 2130970090};
    public static final int[] STYLEABLE_q8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968682, 2130969804};
    public static final int[] STYLEABLE_r8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970121};
    /**
     * Eleven ids, positions 0 to 10.
     */
    public static final int[] STYLEABLE_s8 = new int[]{16842960, 2130968668, 2130968920, 2130968921, 2130969042, 2130969308, 2130969578, 2130969636, 2130969894, 2130970122, 2130970124};
    public static final int[] STYLEABLE_t8 = new int[]{2130968924, 2130969720, 2130969721, 2130969722, 2130969723};
    public static final int[] STYLEABLE_u8 = new int[]{16842752, 16842970, 2130969621, 2130969624, 2130970047};
    public static final int[] STYLEABLE_v8 = new int[]{16842964, 2130968682, 2130968683};
    /**
     * One id, the same that opens STYLEABLE_R1, STYLEABLE_S1, STYLEABLE_U1, STYLEABLE_z2 and
     * STYLEABLE_e5.
     */
    public static final int[] STYLEABLE_w8 = new int[]{16842948};
    /**
     * Three ids, positions 0 to 2. The first also opens STYLEABLE_i, STYLEABLE_R5 and STYLEABLE_s8
     * and is the second entry of STYLEABLE_o2.
     */
    public static final int[] STYLEABLE_x8 = new int[]{16842960, 16842994, 16842995};
}
