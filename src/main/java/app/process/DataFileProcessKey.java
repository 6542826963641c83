/*
 * Immutable pair of ints used as a value key, where equality and hashing cover both fields so
 * equal pairs match in hash-based collections.
 */
package app.process;

public final class DataFileProcessKey {
    public final int allNumber;
    public final int processType;

    public DataFileProcessKey(int allNumber, int processType) {
        this.allNumber = allNumber;
        this.processType = processType;
    }

    // ---- equals / hashCode ----

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also returns false for null.
        if (!(o instanceof DataFileProcessKey)) return false;

        DataFileProcessKey that = (DataFileProcessKey) o;
        return allNumber == that.allNumber
                && processType == that.processType;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so (allNumber 1, processType 2) hashes to
        // 31*1+2 = 33, while (2, 1) gives 63.
        return 31 * Integer.hashCode(allNumber)
                + Integer.hashCode(processType);
    }

    @Override
    public String toString() {
        return "DataFileProcessDialog(allNUmber=" + allNumber
                + ", processType=" + processType + ')';
    }
}
