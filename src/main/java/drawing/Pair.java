package drawing;

import M.e_2;

public class Pair {

    Object first;
    Object second;

    public Pair() {
    }

    private static boolean equalsNullable(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Mutable: changing a pair while it sits in a hashed collection changes its hash.
     */
    public void set(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof e_2)) {
            return false;
        } else {
            e_2 p = (e_2) o;
            return equalsNullable(p.a, this.first) && equalsNullable(p.b, this.second);
        }
    }

    /**
     * XOR of both hashes, with null counting as 0. Swapping first and second gives the same hash.
     */
    @Override
    public int hashCode() {
        return ((this.first == null) ? 0 : this.first.hashCode())
                ^ ((this.second == null) ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
