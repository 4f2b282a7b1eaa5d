/*
 * Mutable holder for two objects that are set together. hashCode treats a null as 0, and toString
 * prints the two objects separated by a space.
 */
package drawing;

public class Pair {

    Object first;
    Object second;

    public Pair() {
    }

    /**
     * Returns true when both are the same reference, or when a is non-null and equals b, so two
     * nulls count as equal.
     */
    private static boolean equalsNullable(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public void set(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof androidx.core.util.Pair)) {
            return false;
        } else {
            androidx.core.util.Pair p = (androidx.core.util.Pair) o;
            return equalsNullable(p.first, this.first) && equalsNullable(p.second, this.second);
        }
    }

    @Override
    public int hashCode() {
        // The hashes are XORed, so hashes 5 and 3 give 6, and swapping first and second gives the
        // same value.
        return ((this.first == null) ? 0 : this.first.hashCode())
                ^ ((this.second == null) ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
