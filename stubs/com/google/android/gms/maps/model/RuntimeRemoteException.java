package com.google.android.gms.maps.model;

import android.os.RemoteException;

// STAND-IN for com.google.android.gms:play-services-maps: a RemoteException rethrown unchecked.
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
