/*
 * Holds a fixed table of int constants and int arrays with no behaviour. Every member is public,
 * static and final, so other classes read the values directly by name. The scalar constants are
 * small numbers from 0 to 0x7e (126). Each array lists larger int values in strictly ascending
 * order; the arrays range from one element up to 127, and one is empty. Nothing is computed at run
 * time beyond the array initialisers, which run once when the class is first initialised, and no
 * member refers to another.
 */
package app.resids;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance reaches nothing that the class name does not already
 * reach.
 */
public final class ResourceIds
{
    /**
     * Each of these initialisers is a constant expression, so the compiler copies the value into
     * every class that reads it. After changing one, every class that uses it must be recompiled,
     * or it keeps the old number. Values repeat freely (0x0 appears many times, as in attrValue003
     * and attrValue004), so a value cannot be traced back to a single name.
     */
    public static final int attrValue001 = 0x19;
    public static final int attrValue002 = 0x1b;
    public static final int attrValue003 = 0x0;
    public static final int attrValue004 = 0x0;
    public static final int attrValue005 = 0xa;
    public static final int attrValue006 = 0xb;
    public static final int attrValue007 = 0x79;
    public static final int attrValue008 = 0x9;
    public static final int attrValue009 = 0x7;
    public static final int attrValue010 = 0x2;
    public static final int attrValue011 = 0x6;
    public static final int attrValue012 = 0xd;
    public static final int attrValue013 = 0x0;
    /**
     * 0x79-0x4 is folded at compile time to 0x75, which is 117; readers see only that result,
     * never the two operands.
     */
    public static final int attrValue014 = 0x79-0x4;
    public static final int attrValue015 = 0x2;
    public static final int attrValue016 = 0x2;
    /**
     * 0x1b-0x1 gives 0x1a, 26, one more than attrValue001's 0x19 (25).
     */
    public static final int attrValue017 = 0x1b-0x1;
    public static final int attrValue018 = 0x1;
    public static final int attrValue019 = 0x16;
    public static final int attrValue020 = 0x0;
    public static final int attrValue021 = 0x11;
    public static final int attrValue022 = 0x0;
    public static final int attrValue023 = 0x4;
    /**
     * 0x79-0x5 gives 0x74, 116, one below attrValue014's 117.
     */
    public static final int attrValue024 = 0x79-0x5;
    public static final int attrValue025 = 0x5;
    public static final int attrValue026 = 0x1;
    public static final int attrValue027 = 0x3;
    public static final int attrValue028 = 0x8;
    public static final int attrValue029 = 0xe;
    public static final int attrValue030 = 0x1;
    public static final int attrValue031 = 0x0;
    public static final int attrValue032 = 0x5;
    public static final int attrValue033 = 0x1;
    public static final int attrValue034 = 0x8;
    public static final int attrValue035 = 0x13;
    public static final int attrValue036 = 0x0;
    public static final int attrValue037 = 0x9;
    public static final int attrValue038 = 0x1;
    public static final int attrValue039 = 0x5;
    public static final int attrValue040 = 0x7;
    public static final int attrValue041 = 0xb;
    public static final int attrValue042 = 0x3;
    public static final int attrValue043 = 0x1;
    public static final int attrValue044 = 0x6;
    public static final int attrValue045 = 0xd;
    public static final int attrValue046 = 0xe;
    public static final int attrValue047 = 0x3;
    public static final int attrValue048 = 0x0;
    public static final int attrValue049 = 0x1;
    public static final int attrValue050 = 0xa;
    public static final int attrValue051 = 0xc;
    public static final int attrValue052 = 0x1;
    public static final int attrValue053 = 0x3;
    public static final int attrValue054 = 0x4;
    public static final int attrValue055 = 0x14;
    public static final int attrValue056 = 0x3;
    public static final int attrValue057 = 0x0;
    public static final int attrValue058 = 0x3;
    public static final int attrValue059 = 0x1;
    public static final int attrValue060 = 0xc;
    public static final int attrValue061 = 0x2;
    public static final int attrValue062 = 0x2;
    public static final int attrValue063 = 0x0;
    public static final int attrValue064 = 0x16;
    public static final int attrValue065 = 0x0;
    public static final int attrValue066 = 0xc;
    public static final int attrValue067 = 0xd;
    public static final int attrValue068 = 0x2;
    public static final int attrValue069 = 0x4;
    public static final int attrValue070 = 0x2;
    public static final int attrValue071 = 0x0;
    public static final int attrValue072 = 0xc;
    public static final int attrValue073 = 0x8;
    public static final int attrValue074 = 0xc;
    public static final int attrValue075 = 0x9;
    public static final int attrValue076 = 0x12;
    public static final int attrValue077 = 0x7;
    public static final int attrValue078 = 0xa;
    public static final int attrValue079 = 0x3;
    /**
     * These four, 0x7e, 0x7b, 0x78 and 0x7d (126, 123, 120 and 125), are among the largest values
     * in the list; 0x7e is the highest any constant here reaches.
     */
    public static final int attrValue080 = 0x7e;
    public static final int attrValue081 = 0x7b;
    public static final int attrValue082 = 0x78;
    public static final int attrValue083 = 0x7d;
    public static final int attrValue084 = 0x5;
    public static final int attrValue085 = 0x0;
    public static final int attrValue086 = 0x7;
    public static final int attrValue087 = 0x0;
    public static final int attrValue088 = 0x2;
    public static final int attrValue089 = 0xe;
    public static final int attrValue090 = 0x9;
    public static final int attrValue091 = 0x4;
    public static final int attrValue092 = 0x0;
    public static final int attrValue093 = 0x0;
    public static final int attrValue094 = 0x2;
    public static final int attrValue095 = 0x3;
    public static final int attrValue096 = 0x0;
    public static final int attrValue097 = 0x6;
    public static final int attrValue098 = 0x1;
    public static final int attrValue099 = 0xe;
    public static final int attrValue100 = 0x2;
    public static final int attrValue101 = 0x1;
    public static final int attrValue102 = 0x1;
    public static final int attrValue103 = 0x0;
    public static final int attrValue104 = 0x2;
    public static final int attrValue105 = 0x11;
    public static final int attrValue106 = 0x5;
    /**
     * 0x1b-0x2 gives 0x19, 25, the same value as attrValue001, so two names hold one number while
     * being written differently.
     */
    public static final int attrValue107 = 0x1b-0x2;
    public static final int attrValue108 = 0xb;
    public static final int attrValue109 = 0x1;
    public static final int attrValue110 = 0x4;
    public static final int attrValue111 = 0x0;
    public static final int attrValue112 = 0x0;
    public static final int attrValue113 = 0x4;
    public static final int attrValue114 = 0x10;
    public static final int attrValue115 = 0xd;
    /**
     * 0x76 is 118, part of the group of values above 0x70 scattered through the list.
     */
    public static final int attrValue116 = 0x76;
    public static final int attrValue117 = 0x2;
    public static final int attrValue118 = 0x1;
    public static final int attrValue119 = 0x15;
    public static final int attrValue120 = 0x0;
    public static final int attrValue121 = 0x7;
    public static final int attrValue122 = 0x6;
    public static final int attrValue123 = 0x4;
    public static final int attrValue124 = 0x4;
    public static final int attrValue125 = 0x2;
    public static final int attrValue126 = 0x9;
    public static final int attrValue127 = 0x3;
    public static final int attrValue128 = 0x14;
    public static final int attrValue129 = 0xf;
    public static final int attrValue130 = 0x5;
    public static final int attrValue131 = 0x17;
    public static final int attrValue132 = 0x1d;
    public static final int attrValue133 = 0x1;
    public static final int attrValue134 = 0x3;
    public static final int attrValue135 = 0x11;
    public static final int attrValue136 = 0x1;
    public static final int attrValue137 = 0xf;
    public static final int attrValue138 = 0x4;
    public static final int attrValue139 = 0x5;
    public static final int attrValue140 = 0x6;
    /**
     * 0x7a is 122, one of the values near the top of the range.
     */
    public static final int attrValue141 = 0x7a;
    public static final int attrValue142 = 0xa;
    public static final int attrValue143 = 0x8;
    public static final int attrValue144 = 0x6;
    public static final int attrValue145 = 0x10;
    public static final int attrValue146 = 0x2;
    public static final int attrValue147 = 0x11;
    public static final int attrValue148 = 0x7;
    public static final int attrValue149 = 0xf;
    public static final int attrValue150 = 0x6;
    public static final int attrValue151 = 0x0;
    public static final int attrValue152 = 0x8;
    public static final int attrValue153 = 0xb;
    public static final int attrValue154 = 0x0;
    public static final int attrValue155 = 0x13;
    public static final int attrValue156 = 0xf;
    public static final int attrValue157 = 0x8;
    public static final int attrValue158 = 0x5;
    public static final int attrValue159 = 0x3;
    public static final int attrValue160 = 0x1;
    public static final int attrValue161 = 0x5;
    public static final int attrValue162 = 0xf;
    public static final int attrValue163 = 0x10;
    public static final int attrValue164 = 0x2;
    public static final int attrValue165 = 0x4;
    public static final int attrValue166 = 0x1;
    public static final int attrValue167 = 0xd;
    public static final int attrValue168 = 0x3;
    public static final int attrValue169 = 0x12;
    public static final int attrValue170 = 0x2;
    public static final int attrValue171 = 0x4;
    /**
     * 0x7c is 124.
     */
    public static final int attrValue172 = 0x7c;
    public static final int attrValue173 = 0x3;
    public static final int attrValue174 = 0x18;
    public static final int attrValue175 = 0xe;
    public static final int attrValue176 = 0x4;
    public static final int attrValue177 = 0xe;
    public static final int attrValue178 = 0x3;
    public static final int attrValue179 = 0xc;
    public static final int attrValue180 = 0x5;
    public static final int attrValue181 = 0x7;
    public static final int attrValue182 = 0xa;
    public static final int attrValue183 = 0x3;
    public static final int attrValue184 = 0x9;
    public static final int attrValue185 = 0xd;
    public static final int attrValue186 = 0x14;
    /**
     * 0x77 is 119; the next line's 0x56 is 86, the only value in this table between 0x1d (29) and
     * 0x74 (116).
     */
    public static final int attrValue187 = 0x77;
    public static final int attrValue188 = 0x56;
    public static final int attrValue189 = 0x2;
    public static final int attrValue190 = 0x4;
    public static final int attrValue191 = 0x1;
    public static final int attrValue192 = 0x1c;
    public static final int attrValue193 = 0x0;
    public static final int attrValue194 = 0x1b;
    public static final int attrValue195 = 0x8;
    public static final int attrValue196 = 0xc;
    public static final int attrValue197 = 0xb;
    public static final int attrValue198 = 0x2;
    public static final int attrValue199 = 0x12;
    public static final int attrValue200 = 0x16;
    public static final int attrValue201 = 0xd;
    public static final int attrValue202 = 0xa;
    public static final int attrValue203 = 0x6;
    public static final int attrValue204 = 0xa;
    public static final int attrValue205 = 0x2;
    public static final int attrValue206 = 0xb;
    public static final int attrValue207 = 0x7;
    public static final int attrValue208 = 0x7;
    public static final int attrValue209 = 0x1c;
    public static final int attrValue210 = 0x5;
    public static final int attrValue211 = 0x1;
    public static final int attrValue212 = 0x15;
    /**
     * 0x1b-0x1 again yields 26, equal to attrValue017. The two are separate expressions, so
     * editing one does not change the other.
     */
    public static final int attrValue213 = 0x1b-0x1;
    public static final int attrValue214 = 0x3;
    public static final int attrValue215 = 0x5;

    /**
     * Array fields are final only as references: elements can still be written through the field,
     * and every reader shares the one array object, so any write is seen by all of them. This
     * array holds 29 values in ascending order. Every value in these arrays fits in int: the
     * largest, 2130969541, is below Integer.MAX_VALUE (2147483647), and a decimal literal above
     * that limit would not compile.
     */
    public static final int[] styleableIds001 =
    {
        2130968636, 2130968643, 2130968644, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968838,
        2130968854, 2130968855, 2130968879, 2130968970, 2130968977, 2130968983, 2130968984, 2130968987, 2130969007, 2130969025,
        2130969134, 2130969214, 2130969276, 2130969283, 2130969284, 2130969364, 2130969368, 2130969458, 2130969474
    };
    /**
     * Single-element arrays like this one still need index 0 to read their value, and their length
     * is 1.
     */
    public static final int[] styleableIds002 = {16842931};
    public static final int[] styleableIds003 = {16843071};
    /**
     * Zero-length array: a loop over it runs no times, and reading any index, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableIds004 = {};
    /**
     * Shares five of its six values with styleableIds001; 2130968750 is the only one not found
     * there. Each array is its own object, so changing one does not touch the other.
     */
    public static final int[] styleableIds005 = {2130968636, 2130968643, 2130968750, 2130968970, 2130969368, 2130969474};
    public static final int[] styleableIds006 = {2130968903, 2130969013};
    public static final int[] styleableIds007 =
    {
        16842994, 2130968691, 2130968692, 2130969123, 2130969124, 2130969210, 2130969328, 2130969330
    };
    /**
     * Holds the same six values in the same order as styleableIds037, yet the two are distinct
     * objects: == between them is false, while Arrays.equals returns true.
     */
    public static final int[] styleableIds008 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleableIds009 = {16842960, 16843161};
    /**
     * 16843161 heads this array, closes styleableIds009 and is the only entry of styleableIds038.
     * Because values are shared across arrays, finding a value does not tell you which array it
     * came from.
     */
    public static final int[] styleableIds010 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] styleableIds011 =
    {
        16843033, 2130969343, 2130969456, 2130969457
    };
    public static final int[] styleableIds012 = {16843074, 2130969452, 2130969453, 2130969454};
    public static final int[] styleableIds013 =
    {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * Holds 21 values: one small value followed by 20 large ones. Every array here keeps its
     * values in ascending order, so within an array the small values always come before the large
     * ones.
     */
    public static final int[] styleableIds014 =
    {
        16842804, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968863, 2130968864, 2130968865, 2130968866,
        2130968868, 2130968869, 2130968870, 2130968871, 2130968928, 2130968950, 2130968959, 2130969047, 2130969116, 2130969408,
        2130969436
    };
    /**
     * The largest array, with 127 entries: 2 small values followed by 125 large ones. Valid
     * positions run from 0 to 126, so any index used on it must stay below 127.
     */
    public static final int[] styleableIds015 =
    {
        16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594,
        2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
        2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968629,
        2130968667, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968693, 2130968694, 2130968706, 2130968715,
        2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968771, 2130968772, 2130968778,
        2130968810, 2130968851, 2130968852, 2130968853, 2130968856, 2130968858, 2130968873, 2130968874, 2130968876, 2130968877,
        2130968878, 2130968983, 2130968997, 2130969119, 2130969120, 2130969121, 2130969122, 2130969125, 2130969126, 2130969127,
        2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969238, 2130969239, 2130969240, 2130969275,
        2130969277, 2130969289, 2130969291, 2130969292, 2130969293, 2130969309, 2130969310, 2130969311, 2130969312, 2130969340,
        2130969341, 2130969375, 2130969419, 2130969421, 2130969422, 2130969423, 2130969425, 2130969426, 2130969427, 2130969428,
        2130969431, 2130969432, 2130969476, 2130969477, 2130969478, 2130969479, 2130969523, 2130969532, 2130969533, 2130969534,
        2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541
    };
    public static final int[] styleableIds016 = {2130968617};
    /**
     * 16843173 opens both this array and styleableIds025.
     */
    public static final int[] styleableIds017 = {16843173, 16843551, 2130968618};
    public static final int[] styleableIds018 = {16843015, 2130968689, 2130968695, 2130968696};
    public static final int[] styleableIds019 =
    {
        2130968626, 2130968627, 2130968650, 2130968757, 2130968867, 2130968964, 2130969339, 2130969440
    };
    public static final int[] styleableIds020 =
    {
        2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957
    };
    public static final int[] styleableIds021 =
    {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130968949, 2130968958, 2130968959, 2130968960, 2130969502
    };
    /**
     * A shared value need not share a position: 16842961 is at index 2 here but at index 1 in
     * styleableIds023, which is this array without 16842960.
     */
    public static final int[] styleableIds022 = {16842755, 16842960, 16842961};
    public static final int[] styleableIds023 = {16842755, 16842961};
    public static final int[] styleableIds024 =
    {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
        16844050, 16844051
    };
    public static final int[] styleableIds025 = {16843173, 16844052};
    public static final int[] styleableIds026 =
    {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968855, 2130968857, 2130969173, 2130969324
    };
    public static final int[] styleableIds027 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] styleableIds028 = {16843436, 16843437};
    public static final int[] styleableIds029 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Holds 23 entries: 13 small values, then 10 large ones, still in ascending order.
     */
    public static final int[] styleableIds030 =
    {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235,
        16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968619, 2130968788, 2130968993, 2130968994,
        2130969221, 2130969322, 2130969481
    };
    public static final int[] styleableIds031 =
    {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969281, 2130969362
    };
    public static final int[] styleableIds032 = {16843126, 16843465, 2130969228};
    public static final int[] styleableIds033 = {2130969351};
    public static final int[] styleableIds034 = {2130969230, 2130969236};
    public static final int[] styleableIds035 =
    {
        16842970, 16843039, 16843296, 16843364, 2130968743, 2130968779, 2130968846, 2130968966, 2130968995, 2130969048,
        2130969286, 2130969287, 2130969307, 2130969308, 2130969363, 2130969372, 2130969525
    };
    public static final int[] styleableIds036 = {16842930, 16843126, 16843131, 16843362, 2130969276};
    /**
     * Repeats styleableIds008 exactly. Editing only one of the two lets their contents drift
     * apart.
     */
    public static final int[] styleableIds037 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleableIds038 = {16843161};
    public static final int[] styleableIds039 =
    {
        16843044, 16843045, 16843074, 2130969327, 2130969342, 2130969373, 2130969374, 2130969376, 2130969446, 2130969447,
        2130969448, 2130969485, 2130969492, 2130969493
    };
    /**
     * Holds 16 entries. Its last four large values, 2130968950, 2130968959, 2130969408 and
     * 2130969436, also appear in styleableIds014, in the same order though not side by side.
     */
    public static final int[] styleableIds040 =
    {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
        16843692, 16844165, 2130968950, 2130968959, 2130969408, 2130969436
    };
    /**
     * At 30 entries this is the second largest array. Its run 2130968793 to 2130968798 also
     * appears, in the same order, in styleableIds001.
     */
    public static final int[] styleableIds041 =
    {
        16842927, 16843072, 2130968690, 2130968751, 2130968752, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
        2130968798, 2130969134, 2130969135, 2130969166, 2130969174, 2130969211, 2130969212, 2130969276, 2130969364, 2130969366,
        2130969367, 2130969458, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969472, 2130969473
    };
    /**
     * Starts with 16842752, the smallest value in any array in the class.
     */
    public static final int[] styleableIds042 = {16842752, 16842970, 2130969232, 2130969235, 2130969438};
    public static final int[] styleableIds043 = {16842964, 2130968645, 2130968646};
    /**
     * The final array has three values, each larger than the one before, like every other
     * non-empty array here.
     */
    public static final int[] styleableIds044 = {16842960, 16842994, 16842995};
}
