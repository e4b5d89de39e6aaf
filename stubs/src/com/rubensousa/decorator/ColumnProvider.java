// Stand-in for com.rubensousa.decorator (RecyclerView decorator), which is not served here.
// Java, so that Kotlin callers may read getNumberOfColumns() as the property numberOfColumns.
package com.rubensousa.decorator;

/** Gives the number of columns of a grid. */
public interface ColumnProvider {
    int getNumberOfColumns();
}
