package com.renneza.cmai.baselib.base;

/**
 * Marker for the Model side of a Contract. A Model only returns Observables; threading is added
 * with RxSchedulers.io_main() before the Presenter subscribes.
 */
public interface BaseModel {
}
