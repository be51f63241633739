/*
 * Rebuilds text from three int arrays: code points, masked positions and a repeating XOR key.
 * buildTextFromArrays unmasks each position and rejects any that fall out of range. It then
 * inverts the resulting permutation and emits the code points in the restored order.
 * buildTextFromTriple and the two parse methods feed it rows 0, 1 and 2 of a 2D array and convert
 * its text to one int or an int array.
 */
package app.signing;

import java.util.ArrayList;
import java.util.List;

public class CodePointArrayUtil {
    public static int parseIntValue(int[][] codePointOfTriplet) {
      // Integer.parseInt throws NumberFormatException when the built text is empty or not a
      // decimal integer.
      return Integer.parseInt(buildTextFromTriple(codePointOfTriplet));
    }

    /**
     * Strips all square brackets and splits on commas, so text "[3, 5,7]" gives {3, 5, 7}; empty
     * text gives an empty array.
     */
    public static int[] parseIntsFromText(int[][] codePointOfTriplet) {
        String flattenArray = buildTextFromArrays(codePointOfTriplet[0], codePointOfTriplet[1], codePointOfTriplet[2]);

        int[] nestedElements = {};

        if (!flattenArray.isEmpty()) {
            String keyTextTrim = flattenArray.replaceAll("[\\[\\]]", "").trim();
            if(!keyTextTrim.isEmpty()){
                //split on commas, with or without following whitespace
                String[] valueAsString = keyTextTrim.split(",\\s*");
                List<Integer> keys_lst = new ArrayList<Integer>(valueAsString.length);
                for (String str : valueAsString) {
                    keys_lst.add(Integer.parseInt(str));
                }
                nestedElements = new int[keys_lst.size()];
                for (int i = 0; i < keys_lst.size(); i++) {
                    nestedElements[i] = keys_lst.get(i);
                }
            }
        }

        return nestedElements;
    }

    public static String buildTextFromTriple(int[][] codePointOfTriplet) {
        int third = 2;
        int second = 1;
        int first = 0;
        return buildTextFromArrays(codePointOfTriplet[first], codePointOfTriplet[second], codePointOfTriplet[third]);
    }

    /**
     * Parameter third holds the code points, second the masked positions and first the key.
     * Callers pass rows 0, 1 and 2 in that order, and any null or empty row yields "".
     */
    public static String buildTextFromArrays(int[] third, int[] second, int[] first) {
        if(third != null && second!=null && first!=null){
            if(third.length != 0 && second.length != 0 && first.length != 0){
                List<Integer> data_lst_i = toIntegerList(third);
                //positions are XOR-masked with the repeating key array
                List<Integer> offset_i_lst = toIntegerList(second);
                List<Integer> offset_0_lst = toIntegerList(first);

                final int size = data_lst_i.size();
                final List<Integer> permutedIndex = new ArrayList<Integer>();
                for(int i=0; i<size; i++){
                    // The key repeats, so with a key of length 2, positions 0 to 4 use key indices
                    // 0, 1, 0, 1, 0. second needs at least as many entries as third, or get throws
                    // IndexOutOfBoundsException.
                    final int offset_jth_index = i%offset_0_lst.size();
                    final int index_ith_permuted = offset_i_lst.get(i)^offset_0_lst.get(offset_jth_index);
                    permutedIndex.add(index_ith_permuted);
                }

                //every position must lie within the data
                for(int index : permutedIndex){
                    if(index < 0 || index>=size){
                        return "";
                    }
                }

                // Output slot p takes the data element whose unmasked position is p. With data
                // {10, 20, 30}, positions {3, 1, 0} and key {1}, the unmasked positions are {2, 0,
                // 1}, giving the inverse {1, 2, 0} and the output 20, 30, 10.
                final int[] reversePermutedIndex = new int[size];
                for(int i=0; i < size; i++){
                    final int jth_index = permutedIndex.get(i);
                    // Duplicate positions are not rejected: the later entry wins, and any slot
                    // never written keeps 0, so it emits data element 0.
                    reversePermutedIndex[jth_index] = i;
                }

                StringBuilder sb = new StringBuilder();
                for (int i=0; i<size; i++) {
                    final int cp = data_lst_i.get(reversePermutedIndex[i]);
                    // Supplementary code points add two chars, and an invalid code point makes
                    // appendCodePoint throw IllegalArgumentException.
                    sb.appendCodePoint(cp);
                }
                return sb.toString();
            }
        }
        return "";
    }

    private static List<Integer> toIntegerList(int[] int_arr) {
        List<Integer> list = new ArrayList<Integer>();
        for (int i : int_arr) {
            list.add(i);
        }
        return list;
    }
}
