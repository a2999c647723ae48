/*
 * Holds two values in one object so a caller can pass or return them together. Only data1 can be
 * replaced after construction, through its setter; data2 keeps the value given to the constructor.
 */
package com.fennera.data.entities;

/**
 * A mutable pair of two values of any types.
 */
public class BiWrapper<T1, T2> {

    private T1 data1;
    private T2 data2;

    public BiWrapper(T1 data1, T2 data2) {
        this.data1 = data1;
        this.data2 = data2;
    }

    public T1 getData1() {
        return data1;
    }

    public void setData1(T1 data1) {
        this.data1 = data1;
    }

    public T2 getData2() {
        return data2;
    }

    @Override
    public String toString() {
        return "BiWrapper{" +
                "data1=" + data1 +
                ", data2=" + data2 +
                '}';
    }
}
