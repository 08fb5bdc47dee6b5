/*
 * Holds shared constant tables: character sets, a pairing of each character with a second
 * character, the properties files behind the gram tables, and a set of extra symbols. Nothing here
 * is computed; every value is fixed when the interface is initialised. The tables line up with
 * each other: the first 62 rows of characterMap follow TOTAL_CHAR character for character.
 */
package com.belvovio.beng;

/**
 * Classes read these constants by implementing the interface or by qualified name.
 */
public interface Resources {
    /**
     * Fifty-one letters and digits, each also found in TOTAL_CHAR, with no repeats.
     */
    public static final String INITIAL_CHAR = "wWtUoxslvkqVSpONPJyGuLMIiejcnQHCb8h64Kg3r2F1B7fAYaD";
    /**
     * All 52 letters and 10 digits, 62 characters in all. The letters run from z down to a with
     * both cases of each letter together, then the digits run from 9 down to 0. characterMap's
     * rows follow this same order.
     */
    public static final String TOTAL_CHAR = "zZyYXxwWVvuUtTsSrRqQPpOoNnMmlLkKJjIiHhgGfFeEDdCcBbAa9876543210";

    /* Property files for the initial bigram, trigram and tetragram tables */
    public static final String[][] INIT_GRAMS = {new String[]{"initBigram.properties", "i6y1"}, new String[]{"initTrigram1.properties", "i2b2"}, new String[]{"initTrigram2.properties", "ibu2"}, new String[]{"initTrigram3.properties", "iuy2"}, new String[]{"initTetragram1.properties", "i2O3"}, new String[]{"initTetragram2.properties", "iOV3"}, new String[]{"initTetragram3.properties", "iVe3"}, new String[]{"initTetragram4.properties", "ieo3"}, new String[]{"initTetragram5.properties", "ior3"}, new String[]{"initTetragram6.properties", "isv3"}, new String[]{"initTetragram7.properties", "ivx3"}, new String[]{"initTetragram8.properties", "ixy3"}};
    /**
     * Each row is a two-char pair: a source character and the char for the given numeric code. The
     * row for z, for example, pairs 'z' with char value 2494. There are 63 rows: one for each
     * TOTAL_CHAR character in TOTAL_CHAR order, then a final row pairing '~' with a space.
     */
    public static final char[][] characterMap = {new char[]{'z', 2494}, new char[]{'Z', 2503}, new char[]{'y', 2480}, new char[]{'Y', 2509}, new char[]{'X', 2495}, new char[]{'x', 2472}, new char[]{'w', 2453}, new char[]{'W', 2476}, new char[]{'V', 2468}, new char[]{'v', 2478}, new char[]{'u', 2482}, new char[]{'U', 2488}, new char[]{'t', 2474}, new char[]{'T', 2497}, new char[]{'s', 2470}, new char[]{'S', 2479}, new char[]{'r', 2527}, new char[]{'R', 2507}, new char[]{'q', 2489}, new char[]{'Q', 2463}, new char[]{'P', 2486}, new char[]{'p', 2455}, new char[]{'O', 2460}, new char[]{'o', 2438}, new char[]{'N', 2458}, new char[]{'n', 2439}, new char[]{'M', 2459}, new char[]{'m', 2496}, new char[]{'l', 2447}, new char[]{'L', 2454}, new char[]{'k', 2437}, new char[]{'K', 2487}, new char[]{'J', 2477}, new char[]{'j', 2471}, new char[]{'I', 2469}, new char[]{'i', 2451}, new char[]{'H', 2465}, new char[]{'h', 2492}, new char[]{'g', 2467}, new char[]{'G', 2441}, new char[]{'f', 2433}, new char[]{'F', 2434}, new char[]{'e', 2475}, new char[]{'E', 2499}, new char[]{'D', 2524}, new char[]{'d', 2498}, new char[]{'C', 2464}, new char[]{'c', 2456}, new char[]{'B', 2457}, new char[]{'b', 2461}, new char[]{'A', 2462}, new char[]{'a', 2508}, new char[]{'9', 2504}, new char[]{'8', 2466}, new char[]{'7', 2435}, new char[]{'6', 2440}, new char[]{'5', 2510}, new char[]{'4', 2448}, new char[]{'3', 2443}, new char[]{'2', 2442}, new char[]{'1', 2452}, new char[]{'0', 2525}, new char[]{'~', ' '}};
    /**
     * Thirty-two file and code pairs: one bigram, four trigram, nine tetragram, ten pentagram and
     * eight hexagram files. As in INIT_GRAMS, each code starts with the file's prefix letter, here
     * 'm'. Its final digit is one less than the gram length, from 1 for bigrams to 5 for
     * hexagrams.
     */
    public static final String[][] MID_GRAMS = {new String[]{"midBigram.properties", "m5z1"}, new String[]{"midTrigram1.properties", "m5T2"}, new String[]{"midTrigram2.properties", "mTf2"}, new String[]{"midTrigram3.properties", "mfu2"}, new String[]{"midTrigram4.properties", "muz2"}, new String[]{"midTetragram1.properties", "m5O3"}, new String[]{"midTetragram2.properties", "mOU3"}, new String[]{"midTetragram3.properties", "mUX3"}, new String[]{"midTetragram4.properties", "mXZ3"}, new String[]{"midTetragram5.properties", "mZm3"}, new String[]{"midTetragram6.properties", "mmt3"}, new String[]{"midTetragram7.properties", "mtw3"}, new String[]{"midTetragram8.properties", "mwz3"}, new String[]{"midTetragram9.properties", "mzz3"}, new String[]{"midPentagram1.properties", "m2O4"}, new String[]{"midPentagram2.properties", "mOU4"}, new String[]{"midPentagram3.properties", "mUW4"}, new String[]{"midPentagram4.properties", "mWY4"}, new String[]{"midPentagram5.properties", "mYZ4"}, new String[]{"midPentagram6.properties", "mZl4"}, new String[]{"midPentagram7.properties", "mlt4"}, new String[]{"midPentagram8.properties", "mtw4"}, new String[]{"midPentagram9.properties", "mwy4"}, new String[]{"midPentagram10.properties", "myz4"}, new String[]{"midHexagram1.properties", "m2P5"}, new String[]{"midHexagram2.properties", "mPV5"}, new String[]{"midHexagram3.properties", "mVX5"}, new String[]{"midHexagram4.properties", "mXZ5"}, new String[]{"midHexagram5.properties", "mZn5"}, new String[]{"midHexagram6.properties", "mnu5"}, new String[]{"midHexagram7.properties", "muy5"}, new String[]{"midHexagram8.properties", "myz5"}};
    /**
     * Eleven symbol characters, none of which is a letter or digit from TOTAL_CHAR.
     */
    public static final String extraSymbols = "।॥?@&!:$#-+";
}
