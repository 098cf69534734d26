/*
 * Client-side CORBA stub for the LoanCalcHome interface, where each remote method follows the same
 * pattern: open a request by operation name, write any argument, invoke it and read the reply.
 * Errors are handled the same way in every method. Application exceptions sent by the server are
 * read from the reply and rethrown as the declared checked types, or else wrapped. A
 * RemarshalException resends the call by calling the same method again. CORBA system exceptions
 * are converted by Util.mapSystemException, and the reply stream is released in finally. The
 * LoanCalc Class used for narrowing is loaded once and then cached in a static field.
 */
package com.hp.mwlabs.wso.examples.ejb;

import com.iona.corba.rmi.Utility;

import javax.rmi.PortableRemoteObject;

public class _LoanCalcHome_Stub extends javax.rmi.CORBA.Stub
    implements com.hp.mwlabs.wso.examples.ejb.LoanCalcHome {

    /**
     * Repository IDs returned by _ids(), with the most-derived interface first and then its
     * EJBHome parent.
     */
    public static final java.lang.String _interfaces[] = new java.lang.String[]{"RMI:com.hp.mwlabs.wso.examples.ejb.LoanCalcHome:0000000000000000","RMI:javax.ejb.EJBHome:0000000000000000"};
    /**
     * Starts null and is filled in by the first create() call, so later calls skip the class
     * lookup.
     */
    static java.lang.Class loanCalcClass;

    public com.hp.mwlabs.wso.examples.ejb.LoanCalc create()
        throws javax.ejb.CreateException, java.rmi.RemoteException {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("create", true);
            _input = _invoke(_output);
            // The reply holds a plain object reference, and narrow converts it into something
            // castable to LoanCalc.
            return (com.hp.mwlabs.wso.examples.ejb.LoanCalc) PortableRemoteObject.narrow(_input.read_Object(), loanCalcClass == null ? (loanCalcClass = classForName("com.hp.mwlabs.wso.examples.ejb.LoanCalc")) : loanCalcClass);
        }

        catch (org.omg.CORBA.portable.ApplicationException _aex) {
            _input = _aex.getInputStream();
            // Rebuilds the server's exception from the reply stream, resolving its class through
            // the stub's class loader.
            java.lang.Exception _ex = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _input);
            if (_ex instanceof javax.ejb.CreateException)
                throw (javax.ejb.CreateException) _ex;
            if (_ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _ex;
            // Any exception that is neither a CreateException nor a RemoteException is wrapped,
            // with an empty message, so callers only ever see declared exception types.
            throw new java.rmi.UnexpectedException("", _ex);
        }

        catch (org.omg.CORBA.portable.RemarshalException _rex) {
            // the ORB asks for the request to be sent again
            return create();
        }

        catch (org.omg.CORBA.SystemException _ex) {
            // The result is thrown rather than returned, so transport-level CORBA failures reach
            // the caller as the mapped exception.
            throw com.iona.gnippam.Util.mapSystemException(_ex);
        }

        finally {
            // Runs on every exit path, including after an ApplicationException, where _input was
            // reassigned to that exception's stream.
            _releaseReply(_input);
        }
    }

    /**
     * The operation name carries the parameter type so the server can tell this overload apart
     * from remove(Object).
     */
    public void remove(final javax.ejb.Handle _param_Handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("remove__javax_ejb_Handle", true);
            // Serializes the handle into the request as a value, not as an object reference.
            com.iona.gnippam.ValueHandler.writeValue(_output, _param_Handle);
            _input = _invoke(_output);
        }

        catch (org.omg.CORBA.portable.ApplicationException _aex) {
            _input = _aex.getInputStream();
            java.lang.Exception _ex = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _input);
            // RemoteException is checked before RemoveException, and anything else is wrapped
            // below.
            if (_ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _ex;
            if (_ex instanceof javax.ejb.RemoveException)
                throw (javax.ejb.RemoveException) _ex;
            throw new java.rmi.UnexpectedException("", _ex);
        }

        catch (org.omg.CORBA.portable.RemarshalException _rex) {
            // Resends the whole request with the same argument; the method is void, so the retry's
            // completion ends this call.
            remove(_param_Handle);
        }

        catch (org.omg.CORBA.SystemException _ex) {
            throw com.iona.gnippam.Util.mapSystemException(_ex);
        }

        finally {
            _releaseReply(_input);
        }
    }

    public void remove(final java.lang.Object _param_Object)
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("remove__java_lang_Object", true);
            // The cast throws ClassCastException for a key that is not Serializable, before
            // anything is sent.
            com.iona.gnippam.ValueHandler.writeValue(_output, (java.io.Serializable) _param_Object);
            _input = _invoke(_output);
        }

        catch (org.omg.CORBA.portable.ApplicationException _aex) {
            _input = _aex.getInputStream();
            java.lang.Exception _ex = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _input);
            if (_ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _ex;
            if (_ex instanceof javax.ejb.RemoveException)
                throw (javax.ejb.RemoveException) _ex;
            throw new java.rmi.UnexpectedException("", _ex);
        }

        catch (org.omg.CORBA.portable.RemarshalException _rex) {
            // Like the Handle overload, a remarshal request resends with the same argument.
            remove(_param_Object);
        }

        catch (org.omg.CORBA.SystemException _ex) {
            throw com.iona.gnippam.Util.mapSystemException(_ex);
        }

        finally {
            _releaseReply(_input);
        }
    }

    public javax.ejb.EJBMetaData getEJBMetaData()
        throws java.rmi.RemoteException {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("getEJBMetaData", true);
            _input = _invoke(_output);
            // The metadata arrives as a serialized value and is deserialized with the stub's class
            // loader before the cast.
            return (javax.ejb.EJBMetaData) com.iona.gnippam.ValueHandler.readValue(com.iona.gnippam.Util.getStubClassLoader(this), _input);
        }

        catch (org.omg.CORBA.portable.ApplicationException _aex) {
            _input = _aex.getInputStream();
            java.lang.Exception _ex = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _input);
            if (_ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _ex;
            throw new java.rmi.UnexpectedException("", _ex);
        }

        catch (org.omg.CORBA.portable.RemarshalException _rex) {
            // The retry's result is returned directly as this call's result.
            return getEJBMetaData();
        }

        catch (org.omg.CORBA.SystemException _ex) {
            throw com.iona.gnippam.Util.mapSystemException(_ex);
        }

        finally {
            _releaseReply(_input);
        }
    }

    public javax.ejb.HomeHandle getHomeHandle()
        throws java.rmi.RemoteException {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("getHomeHandle", true);
            _input = _invoke(_output);
            // The home handle is read back as a serialized value, the same way getEJBMetaData
            // reads its result.
            return (javax.ejb.HomeHandle) com.iona.gnippam.ValueHandler.readValue(com.iona.gnippam.Util.getStubClassLoader(this), _input);
        }

        catch (org.omg.CORBA.portable.ApplicationException _aex) {
            _input = _aex.getInputStream();
            java.lang.Exception _ex = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _input);
            if (_ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _ex;
            throw new java.rmi.UnexpectedException("", _ex);
        }

        catch (org.omg.CORBA.portable.RemarshalException _rex) {
            return getHomeHandle();
        }

        catch (org.omg.CORBA.SystemException _ex) {
            throw com.iona.gnippam.Util.mapSystemException(_ex);
        }

        finally {
            _releaseReply(_input);
        }
    }

    public boolean _is_local() {
        // Lets the ORB decide whether calls can skip the remote request path and go to a target in
        // the same process.
        return Utility.isLocal(this);
    }

    public java.lang.String[] _ids() {
        return _interfaces;
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, which
     * lets the lookup sit inside the expression at the create() call site.
     */
    static java.lang.Class classForName(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        }

        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
