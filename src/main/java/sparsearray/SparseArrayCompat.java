/*
 * Maps int keys to objects through two parallel arrays kept sorted by key, so lookups and inserts
 * binary-search the first mSize slots. A slot holding the shared DELETED marker counts as absent:
 * get skips it, put can reuse it, and gc compacts such slots away while mGarbage is set. Methods
 * that work by position compact first, so positions refer only to live entries. When full, the
 * arrays grow by copying into larger ones sized by the helper.
 */
package sparsearray;

public class SparseArrayCompat<E> implements Cloneable {
   /**
    * Checked by identity only, so no stored value can be taken for it.
    */
   private static final Object DELETED = new Object();//删除标志
   private boolean mGarbage = false;//是否需要清除被删除对象

   private int[] mKeys;//键
   private Object[] mValues;//值
   private int mSize;//个数

   public SparseArrayCompat() {
      this(10);
   }

    public SparseArrayCompat(int initialCapacity) {
        // A zero capacity shares the helper's empty arrays; the first put then grows them because
        // mSize >= length.
        if (initialCapacity == 0) {
            mKeys = ContainerHelpers.EMPTY_INTS;
            mValues = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ContainerHelpers.idealIntArraySize(initialCapacity);
            mKeys = new int[initialCapacity];
            mValues = new Object[initialCapacity];
        }
    }

    /**
     * Slides each non-DELETED entry down to write position o, keeping key order; for example
     * values [A, DELETED, B] with size 3 end as [A, B, null] with size 2, and their keys move with
     * them.
     */
    private void gc() {
        int n = mSize;
        int o = 0;
        int[] keys = mKeys;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Nulling the vacated slot drops the array's reference to the moved value.
                    values[i] = null;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

   public int size() {
      if (this.mGarbage) {
         this.gc();
      }
      return this.mSize;
   }

   public void clear() {
      int n = mSize;
      Object[] values = mValues;
      int i;
      // Only values are nulled; keys past mSize are left in place and ignored.
      for (i = 0; i < n; ++i) {
         values[i] = null;
      }
      mSize = 0;
      mGarbage = false;
   }

   @Override
   public SparseArrayCompat<E> clone() {
      SparseArrayCompat<E> clone = null;
      try {
         clone = (SparseArrayCompat<E>) super.clone();
         // The arrays are cloned so the copy can change independently; the stored values
         // themselves are shared.
         clone.mKeys = mKeys.clone();
         clone.mValues = mValues.clone();
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }
      return clone;
   }

   public E get(int key) {
      return getOrDefault(key, null);
   }

   @SuppressWarnings("unchecked")
   public E getOrDefault(int key, E valueIfKeyNotFound) {
      // A negative search result and a DELETED slot both yield the caller's default.
      int i = ContainerHelpers.binarySearch(mKeys, mSize, key);
      Object value;
      if (i >= 0) {
         value = mValues[i];
         if (value != DELETED) {
            return (E) value;
         }
      }
      return valueIfKeyNotFound;
   }

   public void put(int key, E value) {
      int i = ContainerHelpers.binarySearch(mKeys, mSize, key);
      if (i >= 0) {
         mValues[i] = value;
      } else {
         // Complementing the negative result gives the insertion point; for example with keys [2,
         // 5, 9], putting 7 searches to ~2, so i = 2, key 9 moves to index 3 and 7 goes in at 2.
         i = ~i;
         // A DELETED slot at the insertion point already sits between the right neighbours, so it
         // can take the new key without breaking the order.
         if (i < mSize && mValues[i] == DELETED) {
            mKeys[i] = key;
            mValues[i] = value;
            return;
         }
         // Compacting when full may avoid growing the arrays; it shifts indices, so the insertion
         // point is searched again.
         if (mGarbage && mSize >= mKeys.length) {
            gc();
            i = ~ContainerHelpers.binarySearch(mKeys, mSize, key);
         }
         if (mSize >= mKeys.length) {
            int n = ContainerHelpers.idealIntArraySize(mSize + 1);
            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
            System.arraycopy(mValues, 0, nvalues, 0, mValues.length);
            mKeys = nkeys;
            mValues = nvalues;
         }
         // Shifts the tail one slot right to open position i; skipped when inserting at the end.
         if (mSize - i != 0) {
            System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
            System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
         }
         mKeys[i] = key;
         mValues[i] = value;
         mSize++;
      }
   }

   public int indexOfValue(E value) {
      if (this.mGarbage) {
         this.gc();
      }
      for (int i = 0; i < this.mSize; ++i) {
         // Compares by identity, not equals; returns -1 when no live entry matches.
         if (this.mValues[i] == value) {
            return i;
         }
      }

      return -1;
   }

   public void append(int key, E value) {
      // A key not greater than the current last key goes through put to keep the order; a larger
      // key goes straight onto the end without a search.
      if (this.mSize != 0 && key <= this.mKeys[this.mSize - 1]) {
         this.put(key, value);
      } else {
         if (this.mGarbage && this.mSize >= this.mKeys.length) {
            this.gc();
         }
         int nextSize = this.mSize;
         if (nextSize >= this.mKeys.length) {
            int n =  ContainerHelpers.idealIntArraySize(nextSize + 1);
            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(this.mKeys, 0, nkeys, 0, this.mKeys.length);
            System.arraycopy(this.mValues, 0, nvalues, 0, this.mValues.length);
            this.mKeys = nkeys;
            this.mValues = nvalues;
         }
         this.mKeys[nextSize] = key;
         this.mValues[nextSize] = value;
         ++nextSize;
         this.mSize = nextSize;
      }
   }

   /**
    * index must lie between 0 and size() - 1, counted in the compacted array.
    */
   public E valueAt(int index) {
      if (mGarbage) {
         gc();
      }
      return (E) mValues[index];
   }

   public int keyAt(int index) {
      if (this.mGarbage) {
         this.gc();
      }
      return this.mKeys[index];
   }

   @Override
   public String toString() {
      // size() compacts first, so the loop over mSize sees only live entries.
      if (this.size() <= 0) {
         return "{}";
      } else {
         // 28 characters per entry is only an initial capacity hint.
         StringBuilder buffer = new StringBuilder(this.mSize * 28);
         buffer.append('{');
         for (int i = 0; i < this.mSize; ++i) {
            if (i > 0) {
               buffer.append(", ");
            }
            int key = this.keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = this.valueAt(i);
            // Printing the map as one of its own values would recurse without end, so a
            // placeholder is written instead.
            if (value != this) {
               buffer.append(value);
            } else {
               buffer.append("(this Map)");
            }
         }

         buffer.append('}');
         return buffer.toString();
      }
   }
}
