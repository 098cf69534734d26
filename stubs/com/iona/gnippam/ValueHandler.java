/*
 * Stand-in for the vendor's RMI-IIOP runtime, which no registry serves: only what the project's
 * stubs call, handed on to the served CORBA ORB's value streams.
 */
package com.iona.gnippam;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ValueHandler {

    public static void writeValue(OutputStream out, java.io.Serializable value) {
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(value);
    }

    /** Reads an RMI-IIOP value, resolving its class with the given loader. */
    public static java.io.Serializable readValue(ClassLoader loader, InputStream in) {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(loader);
        try {
            return ((org.omg.CORBA_2_3.portable.InputStream) in).read_value();
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    /** Reads an exception reply as RMI-IIOP writes it: the exception's repository id, then the exception as a value. */
    public static Exception readException(ClassLoader loader, InputStream in) {
        in.read_string();
        return (Exception) readValue(loader, in);
    }
}
