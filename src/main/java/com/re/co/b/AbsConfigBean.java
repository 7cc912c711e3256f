package com.re.co.b;

import androidx.annotation.NonNull;

import com.ido.cleaner.StringDecryptor;

import java.io.Serializable;

abstract public class AbsConfigBean implements Serializable {

    @NonNull
    @Override
    public String toString() {
        return StringDecryptor.decrypt("qcCOoenfj+PRiIj/kNn0qc/fTSsmAxgnLwg=");
    }
}
