package main;

import androidx.lifecycle.v0_2;

import util.MutableFlag;

public class MainViewModel extends v0_2 {
    public final MutableFlag adsPending = new MutableFlag(true);
}
