/*
 * Declares two type constants, 0 and 1, that implementers return from getType.
 */
package com.velleria.base.http.api.apibeans;

public interface IMoodDiaryConstitute {
    int EmptyTodayType = 0;
    int ImageTxtType = 1;
    int getType();
}
