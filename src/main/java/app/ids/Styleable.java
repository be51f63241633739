/*
 * Holds styled-attribute id arrays and the index constants used to read positions in them. The
 * attrIds arrays are filled once, when the class initialises, and nothing else runs here. A
 * styleIndex constant is meant to be paired with one array, and it must be smaller than that
 * array's length. The same id often sits at different positions in different arrays, so an index
 * or an id cannot be carried from one array to another. The constants are compile-time constants,
 * so code that uses them must be recompiled to see a changed value.
 */
package app.ids;

/**
 * Styled-attribute index constants and the attribute id arrays they index into.
 */
public final class Styleable {
    /**
     * Each styleIndex constant is a zero-based position inside one of the attrIds arrays below,
     * not an attribute id. Many constants share a value (0, 1, 2 and so on recur often) because
     * each one counts from the start of its own array. A value means nothing on its own and must
     * only be used with the array it was computed for.
     */
    public static final int styleIndex1 = 1;
    public static final int styleIndex2 = 3;
    /**
     * Index 0 is in range for every array here except attrIds4, which has no entries. It is also
     * the only index that a one-element array such as attrIds2, attrIds22 or attrIds129 accepts.
     */
    public static final int styleIndex3 = 0;
    /**
     * This has the same value as styleIndex3, but an equal number says nothing about the attribute
     * it picks. Index 0 gives 16842931 from attrIds2 and 2130969020 from attrIds22.
     */
    public static final int styleIndex4 = 0;
    public static final int styleIndex5 = 1;
    /**
     * Index 50 needs at least 51 entries, so only attrIds18, attrIds35, attrIds36, attrIds38,
     * attrIds60 and attrIds120 can take it. Even among these the result differs. Position 50 holds
     * 2130968946 in attrIds35 but 2130968942 in attrIds38, because attrIds38 has three extra ids
     * before that point.
     */
    public static final int styleIndex6 = 50;
    public static final int styleIndex7 = 2;
    public static final int styleIndex8 = 0;
    public static final int styleIndex9 = 30;
    /**
     * Index 37 is past the end of attrIds122 (30 entries) and attrIds1 (29 entries). It stays in
     * range for attrIds26, which has 42 entries, and for the six arrays longer than that.
     */
    public static final int styleIndex10 = 37;
    public static final int styleIndex11 = 7;
    public static final int styleIndex12 = 38;
    public static final int styleIndex13 = 51;
    public static final int styleIndex14 = 29;
    public static final int styleIndex15 = 10;
    public static final int styleIndex16 = 2;
    public static final int styleIndex17 = 4;
    public static final int styleIndex18 = 1;
    public static final int styleIndex19 = 0;
    public static final int styleIndex20 = 30;
    public static final int styleIndex21 = 7;
    public static final int styleIndex22 = 19;
    public static final int styleIndex23 = 5;
    public static final int styleIndex24 = 6;
    public static final int styleIndex25 = 8;
    public static final int styleIndex26 = 3;
    /**
     * 42 is the first value past the end of attrIds26, whose 42 entries stop at index 41. From
     * this value upward, only attrIds18, attrIds35, attrIds36, attrIds38, attrIds60 and attrIds120
     * are long enough.
     */
    public static final int styleIndex27 = 42;
    public static final int styleIndex28 = 36;
    public static final int styleIndex29 = 61;
    public static final int styleIndex30 = 9;
    public static final int styleIndex31 = 11;
    public static final int styleIndex32 = 0;
    public static final int styleIndex33 = 12;
    public static final int styleIndex34 = 14;
    public static final int styleIndex35 = 15;
    public static final int styleIndex36 = 18;
    public static final int styleIndex37 = 1;
    /**
     * This repeats styleIndex37's value of 1. Two constants with the same number can still belong
     * to different arrays, so neither one can stand in for the other unless both are paired with
     * the same array.
     */
    public static final int styleIndex38 = 1;
    public static final int styleIndex39 = 36;
    /**
     * Index 20 reads the last entry of attrIds17 (2130969436), since that array holds 21 ids.
     * attrIds31 holds 20 ids and ends at index 19, so pairing 20 with it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int styleIndex40 = 20;
    public static final int styleIndex41 = 37;
    public static final int styleIndex42 = 16;
    public static final int styleIndex43 = 4;
    public static final int styleIndex44 = 0;
    /**
     * 23 is one past the last index of attrIds81 and attrIds91, which both hold 23 ids. It is
     * still in range for attrIds1, attrIds26, attrIds117, attrIds122 and the six long arrays.
     */
    public static final int styleIndex45 = 23;
    public static final int styleIndex46 = 0;
    public static final int styleIndex47 = 0;
    public static final int styleIndex48 = 16;
    public static final int styleIndex49 = 33;
    public static final int styleIndex50 = 20;
    public static final int styleIndex51 = 26;
    public static final int styleIndex52 = 11;
    public static final int styleIndex53 = 2;
    public static final int styleIndex54 = 29;
    public static final int styleIndex55 = 35;
    public static final int styleIndex56 = 7;
    public static final int styleIndex57 = 1;
    public static final int styleIndex58 = 6;
    public static final int styleIndex59 = 0;
    public static final int styleIndex60 = 5;
    public static final int styleIndex61 = 12;
    public static final int styleIndex62 = 0;
    /**
     * Index 49 lands inside the shared run that the existing comments on attrIds35, attrIds36 and
     * attrIds38 describe. Because each of those arrays has a different set of ids before the run,
     * each returns a different id at position 49.
     */
    public static final int styleIndex63 = 49;
    public static final int styleIndex64 = 2;
    public static final int styleIndex65 = 27;
    public static final int styleIndex66 = 9;
    public static final int styleIndex67 = 16;
    public static final int styleIndex68 = 21;
    public static final int styleIndex69 = 6;
    public static final int styleIndex70 = 0;
    public static final int styleIndex71 = 1;
    public static final int styleIndex72 = 11;
    public static final int styleIndex73 = 32;
    public static final int styleIndex74 = 3;
    public static final int styleIndex75 = 6;
    public static final int styleIndex76 = 2;
    public static final int styleIndex77 = 22;
    public static final int styleIndex78 = 3;
    public static final int styleIndex79 = 1;
    public static final int styleIndex80 = 24;
    public static final int styleIndex81 = 0;
    public static final int styleIndex82 = 14;
    public static final int styleIndex83 = 25;
    public static final int styleIndex84 = 12;
    public static final int styleIndex85 = 25;
    /**
     * Index 47 is past attrIds26 (valid 0 to 41). The arrays that can hold it are attrIds18,
     * attrIds35, attrIds36, attrIds38, attrIds60 and attrIds120.
     */
    public static final int styleIndex86 = 47;
    public static final int styleIndex87 = 1;
    public static final int styleIndex88 = 14;
    public static final int styleIndex89 = 1;
    public static final int styleIndex90 = 4;
    public static final int styleIndex91 = 1;
    public static final int styleIndex92 = 41;
    public static final int styleIndex93 = 3;
    public static final int styleIndex94 = 1;
    public static final int styleIndex95 = 11;
    public static final int styleIndex96 = 6;
    public static final int styleIndex97 = 34;
    public static final int styleIndex98 = 39;
    /**
     * Index 63 needs 64 entries, and all six long arrays have that many. In attrIds120 it reads
     * 2130969370, the second-to-last entry. In attrIds60, which has 68 entries, it is four
     * positions from the end.
     */
    public static final int styleIndex99 = 63;
    public static final int styleIndex100 = 18;
    public static final int styleIndex101 = 2;
    public static final int styleIndex102 = 5;
    public static final int styleIndex103 = 10;
    public static final int styleIndex104 = 2;
    public static final int styleIndex105 = 8;
    public static final int styleIndex106 = 33;
    public static final int styleIndex107 = 17;
    public static final int styleIndex108 = 10;
    public static final int styleIndex109 = 8;
    /**
     * Index 54 exceeds every array except the six with more than 42 ids. Pairing it with any other
     * array, such as attrIds26 or attrIds122, throws ArrayIndexOutOfBoundsException.
     */
    public static final int styleIndex110 = 54;
    public static final int styleIndex111 = 2;
    public static final int styleIndex112 = 0;
    public static final int styleIndex113 = 8;
    public static final int styleIndex114 = 17;
    public static final int styleIndex115 = 8;
    public static final int styleIndex116 = 1;
    public static final int styleIndex117 = 2;
    public static final int styleIndex118 = 1;
    public static final int styleIndex119 = 8;
    public static final int styleIndex120 = 15;
    public static final int styleIndex121 = 8;
    public static final int styleIndex122 = 12;
    public static final int styleIndex123 = 6;
    /**
     * Index 60 fits attrIds120 (valid to 64) and attrIds60 (valid to 67) as well as attrIds18,
     * attrIds35, attrIds36 and attrIds38. The margin in the first two is small, so removing a few
     * ids from them would push this index out of range.
     */
    public static final int styleIndex124 = 60;
    public static final int styleIndex125 = 26;
    public static final int styleIndex126 = 23;
    public static final int styleIndex127 = 4;
    public static final int styleIndex128 = 0;
    public static final int styleIndex129 = 14;
    public static final int styleIndex130 = 0;
    public static final int styleIndex131 = 1;
    public static final int styleIndex132 = 31;
    public static final int styleIndex133 = 0;
    public static final int styleIndex134 = 39;
    public static final int styleIndex135 = 53;
    public static final int styleIndex136 = 5;
    public static final int styleIndex137 = 59;
    public static final int styleIndex138 = 9;
    public static final int styleIndex139 = 0;
    public static final int styleIndex140 = 41;
    public static final int styleIndex141 = 45;
    public static final int styleIndex142 = 13;
    public static final int styleIndex143 = 13;
    public static final int styleIndex144 = 5;
    public static final int styleIndex145 = 13;
    public static final int styleIndex146 = 20;
    public static final int styleIndex147 = 0;
    public static final int styleIndex148 = 9;
    public static final int styleIndex149 = 7;
    public static final int styleIndex150 = 10;
    public static final int styleIndex151 = 1;
    public static final int styleIndex152 = 5;
    public static final int styleIndex153 = 6;
    public static final int styleIndex154 = 2;
    public static final int styleIndex155 = 4;
    public static final int styleIndex156 = 0;
    public static final int styleIndex157 = 19;
    public static final int styleIndex158 = 43;
    public static final int styleIndex159 = 16;
    public static final int styleIndex160 = 0;
    public static final int styleIndex161 = 1;
    public static final int styleIndex162 = 32;
    public static final int styleIndex163 = 2;
    public static final int styleIndex164 = 27;
    public static final int styleIndex165 = 1;
    /**
     * Index 58 reads 2130969347 in attrIds120, where the contiguous run that starts at 2130969346
     * begins at position 57.
     */
    public static final int styleIndex166 = 58;
    public static final int styleIndex167 = 14;
    public static final int styleIndex168 = 0;
    public static final int styleIndex169 = 3;
    public static final int styleIndex170 = 7;
    public static final int styleIndex171 = 57;
    public static final int styleIndex172 = 3;
    public static final int styleIndex173 = 7;
    public static final int styleIndex174 = 7;
    public static final int styleIndex175 = 44;
    public static final int styleIndex176 = 40;
    /**
     * This is the largest index in the class. Value 64 selects the 65th element, so it can only
     * belong to an array holding at least 65 ids. Only a few of the arrays below are that long,
     * such as attrIds18, attrIds35, attrIds36, attrIds38, attrIds60 and attrIds120.
     */
    public static final int styleIndex177 = 64;
    public static final int styleIndex178 = 1;
    public static final int styleIndex179 = 5;
    public static final int styleIndex180 = 34;
    public static final int styleIndex181 = 15;
    public static final int styleIndex182 = 13;
    public static final int styleIndex183 = 6;
    public static final int styleIndex184 = 48;
    public static final int styleIndex185 = 9;
    public static final int styleIndex186 = 2;
    public static final int styleIndex187 = 0;
    public static final int styleIndex188 = 7;
    public static final int styleIndex189 = 6;
    public static final int styleIndex190 = 31;
    public static final int styleIndex191 = 0;
    public static final int styleIndex192 = 2;
    public static final int styleIndex193 = 10;
    public static final int styleIndex194 = 3;
    public static final int styleIndex195 = 0;
    public static final int styleIndex196 = 0;
    public static final int styleIndex197 = 4;
    public static final int styleIndex198 = 1;
    public static final int styleIndex199 = 3;
    public static final int styleIndex200 = 4;
    public static final int styleIndex201 = 2;
    public static final int styleIndex202 = 9;
    public static final int styleIndex203 = 28;
    public static final int styleIndex204 = 7;
    public static final int styleIndex205 = 1;
    public static final int styleIndex206 = 5;
    public static final int styleIndex207 = 40;
    public static final int styleIndex208 = 35;
    /**
     * Index 52 reads 2130969272 in attrIds120, the last of its three consecutive ids that start at
     * 2130969270 (positions 49 to 51 hold 2130969270 to 2130969272 only if the array is unchanged;
     * here position 51 holds 2130969272 and 52 holds 2130969278).
     */
    public static final int styleIndex209 = 52;
    public static final int styleIndex210 = 3;
    public static final int styleIndex211 = 0;
    public static final int styleIndex212 = 1;
    public static final int styleIndex213 = 15;
    public static final int styleIndex214 = 4;
    public static final int styleIndex215 = 9;
    public static final int styleIndex216 = 4;
    public static final int styleIndex217 = 2;
    public static final int styleIndex218 = 0;
    public static final int styleIndex219 = 8;
    public static final int styleIndex220 = 1;
    public static final int styleIndex221 = 2;
    public static final int styleIndex222 = 6;
    public static final int styleIndex223 = 24;
    public static final int styleIndex224 = 21;
    public static final int styleIndex225 = 9;
    public static final int styleIndex226 = 4;
    public static final int styleIndex227 = 28;
    public static final int styleIndex228 = 46;
    public static final int styleIndex229 = 0;
    public static final int styleIndex230 = 22;
    public static final int styleIndex231 = 19;
    public static final int styleIndex232 = 1;
    /**
     * Index 62 is the second-largest index value in the class, one below styleIndex177. In
     * attrIds120 it reads 2130969369, and only two positions (63 and 64) follow it there.
     */
    public static final int styleIndex233 = 62;
    public static final int styleIndex234 = 2;
    public static final int styleIndex235 = 12;
    /**
     * This is the last index constant. A value of 5 needs at least six entries, so arrays such as
     * attrIds5, attrIds8 and attrIds80 (six ids each) accept it only as their final position.
     */
    public static final int styleIndex236 = 5;
    /**
     * This array has 29 entries, so the valid indices into it are 0 through 28. Like every array
     * in this class, its ids are stored in strictly ascending numeric order.
     */
    public static final int[] attrIds1 = {2130968636, 2130968643, 2130968644, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968838, 2130968854, 2130968855, 2130968879, 2130968970, 2130968977, 2130968983, 2130968984, 2130968987, 2130969007, 2130969025, 2130969134, 2130969214, 2130969276, 2130969283, 2130969284, 2130969364, 2130969368, 2130969458, 2130969474};
    /**
     * These are blank finals, declared in name order (10, 100, 101, ...) rather than numeric
     * order. Each one must be assigned exactly once in the static block below. Leaving one out, or
     * assigning it twice, is a compile error.
     */
    public static final int[] attrIds10;
    public static final int[] attrIds100;
    public static final int[] attrIds101;
    public static final int[] attrIds102;
    public static final int[] attrIds103;
    public static final int[] attrIds104;
    public static final int[] attrIds105;
    public static final int[] attrIds106;
    public static final int[] attrIds107;
    public static final int[] attrIds108;
    public static final int[] attrIds109;
    public static final int[] attrIds11;
    public static final int[] attrIds110;
    public static final int[] attrIds111;
    public static final int[] attrIds112;
    public static final int[] attrIds113;
    public static final int[] attrIds114;
    public static final int[] attrIds115;
    public static final int[] attrIds116;
    public static final int[] attrIds117;
    public static final int[] attrIds118;
    public static final int[] attrIds119;
    public static final int[] attrIds12;
    public static final int[] attrIds120;
    public static final int[] attrIds121;
    public static final int[] attrIds122;
    public static final int[] attrIds123;
    public static final int[] attrIds124;
    public static final int[] attrIds125;
    public static final int[] attrIds126;
    public static final int[] attrIds127;
    public static final int[] attrIds128;
    public static final int[] attrIds129;
    public static final int[] attrIds13;
    public static final int[] attrIds130;
    public static final int[] attrIds14;
    public static final int[] attrIds15;
    public static final int[] attrIds16;
    public static final int[] attrIds17;
    public static final int[] attrIds18;
    public static final int[] attrIds19;
    public static final int[] attrIds2;
    public static final int[] attrIds20;
    public static final int[] attrIds21;
    public static final int[] attrIds22;
    public static final int[] attrIds23;
    public static final int[] attrIds24;
    public static final int[] attrIds25;
    public static final int[] attrIds26;
    public static final int[] attrIds27;
    public static final int[] attrIds28;
    public static final int[] attrIds29;
    public static final int[] attrIds3;
    public static final int[] attrIds30;
    public static final int[] attrIds31;
    public static final int[] attrIds32;
    public static final int[] attrIds33;
    public static final int[] attrIds34;
    public static final int[] attrIds35;
    public static final int[] attrIds36;
    public static final int[] attrIds37;
    public static final int[] attrIds38;
    public static final int[] attrIds39;
    public static final int[] attrIds4;
    public static final int[] attrIds40;
    public static final int[] attrIds41;
    public static final int[] attrIds42;
    public static final int[] attrIds43;
    public static final int[] attrIds44;
    public static final int[] attrIds45;
    public static final int[] attrIds46;
    public static final int[] attrIds47;
    public static final int[] attrIds48;
    public static final int[] attrIds49;
    public static final int[] attrIds5;
    public static final int[] attrIds50;
    public static final int[] attrIds51;
    public static final int[] attrIds52;
    public static final int[] attrIds53;
    public static final int[] attrIds54;
    public static final int[] attrIds55;
    public static final int[] attrIds56;
    public static final int[] attrIds57;
    public static final int[] attrIds58;
    public static final int[] attrIds59;
    public static final int[] attrIds6;
    public static final int[] attrIds60;
    public static final int[] attrIds61;
    public static final int[] attrIds62;
    public static final int[] attrIds63;
    public static final int[] attrIds64;
    public static final int[] attrIds65;
    public static final int[] attrIds66;
    public static final int[] attrIds67;
    public static final int[] attrIds68;
    public static final int[] attrIds69;
    public static final int[] attrIds7;
    public static final int[] attrIds70;
    public static final int[] attrIds71;
    public static final int[] attrIds72;
    public static final int[] attrIds73;
    public static final int[] attrIds74;
    public static final int[] attrIds75;
    public static final int[] attrIds76;
    public static final int[] attrIds77;
    public static final int[] attrIds78;
    public static final int[] attrIds79;
    public static final int[] attrIds8;
    public static final int[] attrIds80;
    public static final int[] attrIds81;
    public static final int[] attrIds82;
    public static final int[] attrIds83;
    public static final int[] attrIds84;
    public static final int[] attrIds85;
    public static final int[] attrIds86;
    public static final int[] attrIds87;
    public static final int[] attrIds88;
    public static final int[] attrIds89;
    public static final int[] attrIds9;
    public static final int[] attrIds90;
    public static final int[] attrIds91;
    public static final int[] attrIds92;
    public static final int[] attrIds93;
    public static final int[] attrIds94;
    public static final int[] attrIds95;
    public static final int[] attrIds96;
    public static final int[] attrIds97;
    public static final int[] attrIds98;
    /**
     * attrIds1 is not in this run because it gets its value at its own declaration. The names from
     * attrIds2 to attrIds130 all appear here and in the static block.
     */
    public static final int[] attrIds99;

    static {
        // The static block assigns the arrays in numeric order, which differs from the order they
        // are declared. No assignment reads another field, so reordering these statements does not
        // change any value.
        attrIds2 = new int[]{16842931};
        // 16843071 is at index 0 here and in attrIds25, at index 3 in attrIds120, and at index 11
        // in attrIds35.
        attrIds3 = new int[]{16843071};
        // This array is empty. Its length is 0, so any index into it throws
        // ArrayIndexOutOfBoundsException. Any index constant paired with it can never be used to
        // read from it.
        attrIds4 = new int[0];
        // attrIds5 shares five of its six ids with attrIds1, but only the first two keep their
        // positions. For example, 2130968970 is at index 3 here and at index 13 in attrIds1, and
        // 2130969474 is at index 5 here and at index 28 there.
        attrIds5 = new int[]{2130968636, 2130968643, 2130968750, 2130968970, 2130969368, 2130969474};
        attrIds6 = new int[]{2130968903, 2130969013};
        // 16842994 is at index 0 here but at index 1 in both attrIds116 and attrIds130.
        attrIds7 = new int[]{16842994, 2130968691, 2130968692, 2130969123, 2130969124, 2130969210, 2130969328, 2130969330};
        attrIds8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIds9 = new int[]{16842960, 16843161};
        // 16843161 is the first element here and the only element of attrIds112, but the second
        // element (index 1) of attrIds9. This is another case where the same id has a different
        // position in each array.
        attrIds10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // 16842964 opens this array and also attrIds68, attrIds91 and attrIds128, so index 0 means
        // the same id in all four. 2130968879 sits at index 3 here but at index 12 in attrIds1.
        attrIds11 = new int[]{16842964, 16843919, 16844096, 2130968879, 2130968904, 2130969113, 2130969114, 2130969358};
        attrIds12 = new int[]{2130969352, 2130969353, 2130969355, 2130969356};
        attrIds13 = new int[]{2130969111, 2130969112};
        attrIds14 = new int[]{16843033, 2130969343, 2130969456, 2130969457};
        attrIds15 = new int[]{16843074, 2130969452, 2130969453, 2130969454};
        attrIds16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // There are 21 entries here, valid 0 to 20. The last four ids also close attrIds118, but
        // 2130969408 is at index 19 here and at index 14 there.
        attrIds17 = new int[]{16842804, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968863, 2130968864, 2130968865, 2130968866, 2130968868, 2130968869, 2130968870, 2130968871, 2130968928, 2130968950, 2130968959, 2130969047, 2130969116, 2130969408, 2130969436};
        // This is the longest array in the class. Its first two entries come before all the larger
        // ids, so they keep positions 0 and 1 even though they are numerically much smaller than
        // the rest.
        attrIds18 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968629, 2130968667, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968693, 2130968694, 2130968706, 2130968715, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968771, 2130968772, 2130968778, 2130968810, 2130968851, 2130968852, 2130968853, 2130968856, 2130968858, 2130968873, 2130968874, 2130968876, 2130968877, 2130968878, 2130968983, 2130968997, 2130969119, 2130969120, 2130969121, 2130969122, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969238, 2130969239, 2130969240, 2130969275, 2130969277, 2130969289, 2130969291, 2130969292, 2130969293, 2130969309, 2130969310, 2130969311, 2130969312, 2130969340, 2130969341, 2130969375, 2130969419, 2130969421, 2130969422, 2130969423, 2130969425, 2130969426, 2130969427, 2130969428, 2130969431, 2130969432, 2130969476, 2130969477, 2130969478, 2130969479, 2130969523, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541};
        attrIds19 = new int[]{2130968637, 2130968647, 2130968649, 2130968985, 2130969167, 2130969220, 2130969522};
        attrIds20 = new int[]{16843065, 2130968975, 2130969008, 2130969179, 2130969321, 2130969323, 2130969486, 2130969489, 2130969491};
        attrIds21 = new int[]{2130968645, 2130968879, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968978, 2130969231, 2130969233, 2130969234};
        attrIds22 = new int[]{2130969020};
        attrIds23 = new int[]{16843039, 16843840, 2130968645, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968662, 2130968663, 2130968664, 2130968965, 2130969231, 2130969233, 2130969234, 2130969237, 2130969315, 2130969318};
        attrIds24 = new int[]{2130968617};
        attrIds25 = new int[]{16843071, 16843072, 2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130968799, 2130968800, 2130968802, 2130968803, 2130968805};
        // There are 42 entries, valid 0 to 41. This is the longest array outside the six that go
        // past 42, so it marks where index values of 42 and above stop being usable.
        attrIds26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968709, 2130968710, 2130968713, 2130968714, 2130968716, 2130968717, 2130968718, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968731, 2130968732, 2130968733, 2130968735, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968891, 2130968976, 2130968988, 2130968992, 2130969300, 2130969315, 2130969318, 2130969325, 2130969433, 2130969437};
        attrIds27 = new int[]{2130968708, 2130968727, 2130968728, 2130968729, 2130969313, 2130969331, 2130969332};
        attrIds28 = new int[]{2130969009, 2130969011, 2130969012};
        attrIds29 = new int[]{2130968739, 2130968742};
        attrIds30 = new int[]{2130968740, 2130969159, 2130969314};
        attrIds31 = new int[]{2130968754, 2130968755, 2130968806, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968915, 2130968961, 2130969170, 2130969304, 2130969306, 2130969359, 2130969458, 2130969460, 2130969462, 2130969475};
        attrIds32 = new int[]{2130969055, 2130969056};
        // 16843551 is at index 1 here and in attrIds96, at index 0 in attrIds55, attrIds56 and
        // attrIds58, and at index 13 in attrIds35.
        attrIds33 = new int[]{16843173, 16843551, 2130968618};
        attrIds34 = new int[]{16843015, 2130968689, 2130968695, 2130968696};
        // attrIds35, attrIds36 and attrIds38 share a long common run of ids, but the entries
        // before and inside that run differ. So the same id sits at a different position in each
        // of the three. An index must be taken from the array it is used with.
        attrIds35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968621, 2130968651, 2130968652, 2130968653, 2130968705, 2130968783, 2130968784, 2130968862, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969204, 2130969205, 2130969246, 2130969269, 2130969495, 2130969497, 2130969524};
        // There are 91 entries, valid 0 to 90. Five ids from 16842965 to 16842969 fill indices 1
        // to 5 here and are absent from attrIds35 and attrIds38. So the shared run starts at a
        // different index in this array than in those two.
        attrIds36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968651, 2130968652, 2130968653, 2130968705, 2130968780, 2130968783, 2130968784, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130969049, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969110};
        attrIds37 = new int[]{2130968786, 2130969273};
        // This array matches attrIds35 except for a few extra ids: 16843189, 16843190 and
        // 2130968850. It also lacks the final id 2130969524. Because of the inserted entries,
        // every id after them is at a later position here than in attrIds35.
        attrIds38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968621, 2130968651, 2130968652, 2130968653, 2130968705, 2130968783, 2130968784, 2130968850, 2130968862, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969204, 2130969205, 2130969246, 2130969269, 2130969495, 2130969497};
        attrIds39 = new int[]{2130969043, 2130969357};
        // 16842931 opens this array, attrIds2 and attrIds62, so index 0 gives that id in all
        // three. After that the three arrays have nothing in common.
        attrIds40 = new int[]{16842931, 2130969052, 2130969053, 2130969054, 2130969099, 2130969108, 2130969109};
        attrIds41 = new int[]{2130968628, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968839, 2130968840};
        attrIds42 = new int[]{2130968626, 2130968627, 2130968650, 2130968757, 2130968867, 2130968964, 2130969339, 2130969440};
        attrIds43 = new int[]{2130968753, 2130968879, 2130968913, 2130968976, 2130969325, 2130969329};
        attrIds44 = new int[]{2130968654, 2130968655};
        attrIds45 = new int[]{16842766, 2130968645, 2130968646, 2130968666, 2130968879, 2130968891, 2130968921, 2130968922, 2130968976, 2130968986, 2130969169, 2130969282, 2130969300, 2130969315, 2130969318, 2130969325, 2130969519};
        attrIds46 = new int[]{2130968654};
        attrIds47 = new int[]{2130969034, 2130969117};
        // The seven ids here are consecutive, so an id's index is its distance from 2130968951.
        // For example, 2130968954 is at index 3.
        attrIds48 = new int[]{2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957};
        attrIds49 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968949, 2130968958, 2130968959, 2130968960, 2130969502};
        attrIds50 = new int[]{16843017, 16843264, 2130968962};
        attrIds51 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        attrIds52 = new int[]{16843173, 16844052};
        attrIds53 = new int[]{2130968620, 2130968683, 2130968809, 2130968829, 2130969229, 2130969301, 2130969302, 2130969303, 2130969526};
        attrIds54 = new int[]{2130969231, 2130969233, 2130969234, 2130969237};
        // There are 18 entries. attrIds124 repeats indices 1 to 11 of this array. Index i of
        // attrIds124 holds the same id as index i + 1 here, so 16843770 is at 10 here and at 9
        // there.
        attrIds55 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968831, 2130968963, 2130969204, 2130969206, 2130969495, 2130969497};
        // attrIds56 and attrIds58 begin with the same sixteen ids and then differ only in their
        // last four. So indices 0 through 15 pick the same id in both, and later indices do not.
        attrIds56 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968831, 2130968963, 2130969204, 2130969206, 2130969495, 2130969497, 2130969528, 2130969529, 2130969530, 2130969531};
        attrIds57 = new int[]{2130968831, 2130968862, 2130968963, 2130969041, 2130969206, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969333, 2130969495};
        // 2130969528 is at index 16 in attrIds56 but at index 17 here, because this array has
        // 2130969527 at index 16.
        attrIds58 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968831, 2130968963, 2130969204, 2130969206, 2130969495, 2130969497, 2130969527, 2130969528, 2130969529, 2130969530};
        attrIds59 = new int[]{2130968963, 2130969206, 2130969207, 2130969208, 2130969222, 2130969224, 2130969225, 2130969499, 2130969500, 2130969501};
        // There are 68 entries, valid 0 to 67. Unlike attrIds35, attrIds36 and attrIds38, this
        // array skips 2130969088, so 2130969089 is at index 46 here and at index 72 in attrIds36.
        attrIds60 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968651, 2130968652, 2130968653, 2130968705, 2130968783, 2130968784, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969168, 2130969172, 2130969178, 2130969182};
        attrIds61 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968855, 2130968857, 2130969173, 2130969324};
        attrIds62 = new int[]{16842931, 16842996, 16842997, 16843137};
        attrIds63 = new int[]{2130969006, 2130969010};
        attrIds64 = new int[]{16843436, 16843437};
        attrIds65 = new int[]{2130968638, 2130968639, 2130968640, 2130968641};
        attrIds66 = new int[]{2130969136, 2130969137, 2130969138, 2130969139, 2130969140};
        // This is a one-element array whose only id also appears in attrIds103 at index 2. The
        // position depends on which array is read.
        attrIds67 = new int[]{16843296};
        // There are 21 entries. 2130968817 sits at index 8 here, and it is the id that attrIds104
        // skips in its run.
        attrIds68 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968645, 2130968646, 2130968817, 2130968879, 2130968987, 2130968989, 2130968990, 2130968991, 2130968993, 2130968994, 2130969300, 2130969315, 2130969318, 2130969360, 2130969361};
        attrIds69 = new int[]{2130968707, 2130969313, 2130969332};
        attrIds70 = new int[]{16843277, 2130968841, 2130968842, 2130968843, 2130968844, 2130969219, 2130969290, 2130969542, 2130969543, 2130969544};
        attrIds71 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969018, 2130969027, 2130969028, 2130969035, 2130969036, 2130969040};
        attrIds72 = new int[]{16843237, 2130968700, 2130968709, 2130968711, 2130968712, 2130968713, 2130969300, 2130969315, 2130969318, 2130969354, 2130969360, 2130969361};
        attrIds73 = new int[]{2130968695, 2130969520};
        // This array has the same contents as attrIds73 but is a separate instance. Changing one
        // leaves the other as it is, so an edit meant for both must be made twice.
        attrIds74 = new int[]{2130968695, 2130969520};
        attrIds75 = new int[]{2130969315, 2130969318};
        attrIds76 = new int[]{16843958, 16844159, 2130969116};
        // attrIds76 and attrIds77 differ only at index 0 (16843958 against 16842804). Indices 1
        // and 2 give the same ids in both.
        attrIds77 = new int[]{16842804, 16844159, 2130969116};
        attrIds78 = new int[]{2130968741, 2130969042};
        attrIds79 = new int[]{2130969213, 2130969365, 2130969459};
        attrIds80 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // There are 23 entries, valid 0 to 22. 16842960 is at index 2 here but at index 1 in
        // attrIds80, which begins the same way except for its first id.
        attrIds81 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968619, 2130968788, 2130968993, 2130968994, 2130969221, 2130969322, 2130969481};
        attrIds82 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969281, 2130969362};
        attrIds83 = new int[]{2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188};
        attrIds84 = new int[]{2130968621, 2130968862, 2130969203, 2130969205, 2130969246, 2130969495};
        attrIds85 = new int[]{2130969223, 2130969226};
        attrIds86 = new int[]{2130968624, 2130968830, 2130969049, 2130969189, 2130969204, 2130969326};
        attrIds87 = new int[]{2130968845, 2130969050};
        attrIds88 = new int[]{2130969405, 2130969406, 2130969407};
        attrIds89 = new int[]{2130968645, 2130968879, 2130969017, 2130969022, 2130969023, 2130969026, 2130969038, 2130969039, 2130969040, 2130969046, 2130969174};
        attrIds90 = new int[]{2130968969, 2130969175};
        // There are 23 entries, the same length as attrIds81, so index 23 is out of range for
        // both.
        attrIds91 = new int[]{16842964, 16842973, 16843039, 2130968879, 2130968969, 2130969017, 2130969019, 2130969021, 2130969022, 2130969023, 2130969024, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969037, 2130969040, 2130969174, 2130969315, 2130969318};
        attrIds92 = new int[]{2130968738, 2130969404};
        attrIds93 = new int[]{2130968859, 2130968860, 2130968861, 2130969115, 2130969164, 2130969171, 2130969209, 2130969217, 2130969227, 2130969482, 2130969483, 2130969484};
        attrIds94 = new int[]{16843126, 16843465, 2130969228};
        attrIds95 = new int[]{2130969351};
        attrIds96 = new int[]{16842972, 16843551, 2130969088, 2130969204, 2130969524};
        attrIds97 = new int[]{2130969159};
        attrIds98 = new int[]{2130969180, 2130969521};
        attrIds99 = new int[]{2130969230, 2130969236};
        attrIds100 = new int[]{16842948, 16842987, 16842993, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130969051, 2130969299, 2130969338, 2130969344};
        attrIds101 = new int[]{2130969014};
        attrIds102 = new int[]{2130968661};
        // There are 17 entries. 16843039 is at index 1 here but at index 0 in attrIds23 and
        // attrIds108, and at index 2 in attrIds120.
        attrIds103 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968743, 2130968779, 2130968846, 2130968966, 2130968995, 2130969048, 2130969286, 2130969287, 2130969307, 2130969308, 2130969363, 2130969372, 2130969525};
        // The ten ids run from 2130968812 to 2130968822 with 2130968817 left out. Index equals id
        // minus 2130968812 only for indices 0 to 4. From 2130968818 onward the index is one less,
        // so 2130968818 is at 5.
        attrIds104 = new int[]{2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822};
        // The ids 2130968799 to 2130968805 are consecutive at indices 0 to 6. attrIds25 holds five
        // of them at other places: 2130968802 is at index 3 here and at index 10 there.
        attrIds105 = new int[]{2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130969315, 2130969318, 2130969360, 2130969361};
        attrIds106 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130968967, 2130968968, 2130969044, 2130969045, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969449, 2130969450, 2130969451, 2130969455, 2130969486, 2130969487, 2130969488, 2130969490};
        attrIds107 = new int[]{2130969335, 2130969336, 2130969337};
        attrIds108 = new int[]{16843039, 2130968610, 2130968622, 2130968642, 2130968645, 2130968646, 2130968879, 2130969165};
        attrIds109 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969276};
        attrIds110 = new int[]{16842960, 2130968785};
        // This array has the same contents as attrIds8 but is a separate instance. Its indices and
        // ids line up with attrIds8 only as long as both are edited together.
        attrIds111 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // This array holds only 16843161, so the only usable index is 0.
        attrIds112 = new int[]{16843161};
        attrIds113 = new int[]{2130968847};
        attrIds114 = new int[]{16843044, 16843045, 16843074, 2130969327, 2130969342, 2130969373, 2130969374, 2130969376, 2130969446, 2130969447, 2130969448, 2130969485, 2130969492, 2130969493};
        // This array holds 2130969520, which is also the last element of attrIds73 and attrIds74.
        // There it sits at index 1, while here it is at index 0.
        attrIds115 = new int[]{2130969520};
        attrIds116 = new int[]{16842754, 16842994, 16843087};
        // There are 26 entries. Ids 2130969377 to 2130969399 occupy indices 0 to 22, where index
        // equals id minus 2130969377. 2130969400 is not present, so 2130969401 is at index 23, not
        // 24.
        attrIds117 = new int[]{2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969401, 2130969402, 2130969403};
        // There are 16 entries. The trailing four ids match the end of attrIds17, but they sit at
        // indices 12 to 15 here and at 15, 16, 19 and 20 there.
        attrIds118 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968950, 2130968959, 2130969408, 2130969436};
        attrIds119 = new int[]{2130969434};
        // This array has 65 entries, so its valid indices run from 0 to 64. It is one of the few
        // arrays long enough for the largest index constant in the class.
        attrIds120 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968905, 2130968971, 2130968972, 2130968973, 2130968974, 2130968979, 2130968980, 2130968981, 2130968982, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969270, 2130969271, 2130969272, 2130969278, 2130969279, 2130969280, 2130969315, 2130969318, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969369, 2130969370, 2130969371};
        attrIds121 = new int[]{16842804, 2130968889, 2130968890};
        // There are 30 entries, valid 0 to 29. The run 2130968793 to 2130968798 is at indices 5 to
        // 10 here but at indices 3 to 8 in attrIds1.
        attrIds122 = new int[]{16842927, 16843072, 2130968690, 2130968751, 2130968752, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130969134, 2130969135, 2130969166, 2130969174, 2130969211, 2130969212, 2130969276, 2130969364, 2130969366, 2130969367, 2130969458, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969472, 2130969473};
        attrIds123 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968645};
        attrIds124 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
        attrIds125 = new int[]{16842960, 2130968635, 2130968781, 2130968782, 2130968875, 2130969050, 2130969201, 2130969246, 2130969345, 2130969494, 2130969496};
        attrIds126 = new int[]{2130968785, 2130969295, 2130969296, 2130969297, 2130969298};
        attrIds127 = new int[]{16842752, 16842970, 2130969232, 2130969235, 2130969438};
        attrIds128 = new int[]{16842964, 2130968645, 2130968646};
        // This array holds only 16842948, so only index 0 is valid. In attrIds35, attrIds36,
        // attrIds38 and attrIds60 the same id is also at index 0, because it is the smallest id in
        // each of them.
        attrIds129 = new int[]{16842948};
        // 16842960 is at index 0 here, as in attrIds9, attrIds110 and attrIds125. 16842994 is at
        // index 1, as in attrIds116 but not attrIds7.
        attrIds130 = new int[]{16842960, 16842994, 16842995};
    }
}
