/*
 * Stand-in for the vendor's RMI-IIOP runtime, which no registry serves: only what the project's
 * stubs call, handed on to the served CORBA ORB.
 */
package com.iona.gnippam;

public class Util {

    /** The loader that values and exceptions read for this stub are resolved with. */
    public static ClassLoader getStubClassLoader(javax.rmi.CORBA.Stub stub) {
        return stub.getClass().getClassLoader();
    }

    /** Maps a CORBA system exception as RMI-IIOP does, e.g. OBJECT_NOT_EXIST to NoSuchObjectException. */
    public static java.rmi.RemoteException mapSystemException(org.omg.CORBA.SystemException ex) {
        return javax.rmi.CORBA.Util.mapSystemException(ex);
    }
}
