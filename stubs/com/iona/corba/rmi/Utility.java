/*
 * Stand-in for the vendor's RMI-IIOP runtime, which no registry serves: only what the project's
 * stubs call, handed on to the served CORBA ORB.
 */
package com.iona.corba.rmi;

public class Utility {

    /** Whether the stub's object lives in this ORB, as the stub's own delegate answers it. */
    public static boolean isLocal(javax.rmi.CORBA.Stub stub) {
        return stub._get_delegate().is_local(stub);
    }
}
