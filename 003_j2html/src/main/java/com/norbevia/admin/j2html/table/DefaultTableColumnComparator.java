package com.norbevia.admin.j2html.table;

import java.util.Comparator;

/**
 * Default comparator used to sort the values in a TableColumn.
 *
 */
public class DefaultTableColumnComparator implements Comparator {

  /**
   * Compare two objects for sorting.
   * 
   * @param first
   * @param second
   * @return 0 if objects have the same value, a positive integer if the first is larger than the second,
   * and a negative integer if the first is smaller than the second
   */
  @Override
  public int compare(Object first, Object second) {
    try {
      // If the are equal
      if (first == second){
        return 0;
      }
      
      // If first is null then return smallest indicating null goes first
      if (first == null){
        // Only the sign matters to callers. The extreme values place null before and after every
        // non-null value.
        return Integer.MIN_VALUE;
      }
      
      // if second is null return highest indicating null goes last
      if (second == null){
        return Integer.MAX_VALUE;
      }
      
      // They are compareable
      if (first instanceof Comparable){
        // If first and second are the same type of objects
        // If we are comparing 15 vs 2. 15 > 2 for ints
        // 15 < 2 based on String compare (try converting to int in the column)
        return ((Comparable)first).compareTo(second);
      }
      
      // Try to do a string comparing as the last option
      return first.toString().compareTo(second.toString());
    } catch (Exception e) {
      String firstString = first.toString();
      if (firstString == null){
        return Integer.MIN_VALUE;
      }
      // Text comparison orders "15" before "2", so numeric columns should hold numbers, not
      // strings.
      return first.toString().compareTo(second.toString());
    }    
  }
}
