/*
 * Client-side CORBA stub that forwards LoanCalc and EJBObject calls to a remote object through the
 * ORB. Each remote method opens a request, writes its arguments to the output stream in a fixed
 * order, sends it and waits with _invoke, reads the typed result from the reply, and releases the
 * reply in a finally block. Server-side exceptions are unmarshalled and rethrown as a declared
 * type or wrapped in UnexpectedException. A RemarshalException makes the method call itself again
 * with the same arguments, and CORBA system exceptions are mapped to RMI exceptions. The EJBHome
 * class used to narrow home references is loaded once and cached in a static field.
 */
package com.hp.mwlabs.wso.examples.ejb;

/****************************************************************
 * CORBA stub class for the LoanCalc EJB
 ****************************************************************/
public class _LoanCalc_Stub extends javax.rmi.CORBA.Stub implements com.hp.mwlabs.wso.examples.ejb.LoanCalc {

	/**
	 * Repository IDs for the remote interface and for EJBObject; _ids hands them to the ORB so
	 * type checks such as narrow can match this stub.
	 */
	public static final String[] _interfaces = {"RMI:com.hp.mwlabs.wso.examples.ejb.LoanCalc:0000000000000000","RMI:javax.ejb.EJBObject:0000000000000000"};	
		
	/**
	 * Returns the shared static array itself, so every caller sees the same two entries.
	 */
	public String[] _ids()
	{
		return _interfaces;
	}		

	/**
	 * The payment is computed by the server; this method only marshals the three arguments and
	 * unmarshals the double that comes back.
	 */
	public double getMonthlyPayments(double principle, double interest, int years) throws java.rmi.RemoteException {
		try {
			org.omg.CORBA.portable.InputStream							_is	= null;
			try {
				org.omg.CORBA.portable.OutputStream						_os	= null;
				try {
					// The true flag asks for a reply, which the caller must read and then release.
					_os = _request("getMonthlyPayments", true);
					_os.write_double(principle);
					_os.write_double(interest);
					// The argument order and types must match what the server reads: principle and
					// interest as doubles, then years as an IDL long (32 bits, the same range as a
					// Java int).
					_os.write_long(years);
					// Blocks until the reply arrives; the returned stream is positioned at the
					// result value.
					_is	= _invoke(_os);
					return _is.read_double();
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					// The exception's stream replaces _is so the finally block releases it like a
					// normal reply.
					_is = ex.getInputStream();
					// Uses the stub's class loader so the exception class sent by the server can
					// be resolved on the client side.
					java.lang.Exception e = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _is);
					if (e instanceof java.rmi.RemoteException) {
						throw (java.rmi.RemoteException) e;
					}
					// Any checked exception the method does not declare is wrapped with an empty
					// message.
					throw new java.rmi.UnexpectedException("", e);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					// RemarshalException means the request must be sent again, so the method
					// retries by calling itself with the same arguments.
					return getMonthlyPayments(principle, interest, years);
				}  finally {
					// Runs on success, on exceptions and after a retry, so each reply stream goes
					// back to the ORB.
					_releaseReply(_is);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				// Converts ORB-level failures into RemoteException subclasses that match the
				// method's throws clause.
				throw com.iona.gnippam.Util.mapSystemException(ex);
			}
		} catch(Throwable t0) {
			// The outer catch sends every Throwable back out unchanged, including the
			// RemoteExceptions raised above.
			throw rethrow(t0);
		}
	}

	/**
	 * Same protocol and argument order as getMonthlyPayments; only the operation name differs, and
	 * the server produces the result.
	 */
	public double getTotalAmt(double principle, double interest, int years) throws java.rmi.RemoteException {
		try {
			org.omg.CORBA.portable.InputStream							_is	= null;
			try {
				org.omg.CORBA.portable.OutputStream						_os	= null;
				try {
					_os = _request("getTotalAmt", true);
					_os.write_double(principle);
					_os.write_double(interest);
					_os.write_long(years);
					_is	= _invoke(_os);
					return _is.read_double();
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					_is = ex.getInputStream();
					java.lang.Exception e = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _is);
					if (e instanceof java.rmi.RemoteException) {
						throw (java.rmi.RemoteException) e;
					}
					throw new java.rmi.UnexpectedException("", e);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					return getTotalAmt(principle, interest, years);
				}  finally {
					_releaseReply(_is);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw com.iona.gnippam.Util.mapSystemException(ex);
			}
		} catch(Throwable t0) {
			throw rethrow(t0);
		}
	}

	/**
	 * Unlike the other methods, this one has no outer Throwable catch, and it also rethrows
	 * RemoveException as a declared type.
	 */
	public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
			org.omg.CORBA.portable.InputStream							_is	= null;
			try {
				org.omg.CORBA.portable.OutputStream			_os	= null;				
				try {
					_os = _request("remove", true);
					_is	= _invoke(_os);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					_is = ex.getInputStream();
					java.lang.Exception e = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _is);
					if (e instanceof java.rmi.RemoteException) {
						throw (java.rmi.RemoteException) e;
					} else if (e instanceof javax.ejb.RemoveException) {
						throw (javax.ejb.RemoveException) e;
					} else {
						throw new java.rmi.UnexpectedException("", e);
					}
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					// After the retry returns, control passes through finally and the method ends
					// with no value.
					remove();
				}  finally {
					_releaseReply(_is);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw com.iona.gnippam.Util.mapSystemException(ex);
			}
	}

	public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
		try {
			org.omg.CORBA.portable.InputStream							_is	= null;
			try {
				org.omg.CORBA.portable.OutputStream			_os	= null;				
				try {
					_os = _request("getEJBHome", true);
					_is	= _invoke(_os);
					// read_Object yields a generic object reference; narrow turns it into an
					// EJBHome using the cached class.
					return (javax.ejb.EJBHome) javax.rmi.PortableRemoteObject.narrow( _is.read_Object(), getEJBHomeClass());
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					_is = ex.getInputStream();
					java.lang.Exception e = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _is);
					if (e instanceof java.rmi.RemoteException) {
						throw (java.rmi.RemoteException) e;
					}
					throw new java.rmi.UnexpectedException("", e);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					return getEJBHome();
				}  finally {
					_releaseReply(_is);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw com.iona.gnippam.Util.mapSystemException(ex);
			}
		} catch(Throwable t0) {
			throw rethrow(t0);
		}
	}

	public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
		try {
			org.omg.CORBA.portable.InputStream							_is	= null;
			try {
				org.omg.CORBA.portable.OutputStream			_os	= null;				
				try {
					_os = _request("getHandle", true);
					_is	= _invoke(_os);
					// The handle arrives by value rather than as a remote reference, so it is
					// deserialized with the stub's class loader.
					return (javax.ejb.Handle) com.iona.gnippam.ValueHandler.readValue(com.iona.gnippam.Util.getStubClassLoader(this), _is);
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					_is = ex.getInputStream();
					java.lang.Exception e = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _is);
					if (e instanceof java.rmi.RemoteException) {
						throw (java.rmi.RemoteException) e;
					}
					throw new java.rmi.UnexpectedException("", e);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					return getHandle();
				}  finally {
					_releaseReply(_is);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw com.iona.gnippam.Util.mapSystemException(ex);
			}
		} catch(Throwable t0) {
			throw rethrow(t0);
		}
	}

	public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
		try {
			org.omg.CORBA.portable.InputStream							_is	= null;
			try {
				org.omg.CORBA.portable.OutputStream			_os	= null;				
				try {
					_os = _request("getPrimaryKey", true);
					_is	= _invoke(_os);
					// The key can be any serializable type, so it is read as a value and returned
					// as a plain Object.
					return com.iona.gnippam.ValueHandler.readValue(com.iona.gnippam.Util.getStubClassLoader(this), _is);
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					_is = ex.getInputStream();
					java.lang.Exception e = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _is);
					if (e instanceof java.rmi.RemoteException) {
						throw (java.rmi.RemoteException) e;
					}
					throw new java.rmi.UnexpectedException("", e);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					return getPrimaryKey();
				}  finally {
					_releaseReply(_is);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw com.iona.gnippam.Util.mapSystemException(ex);
			}
		} catch(Throwable t0) {
			throw rethrow(t0);
		}
	}

	public boolean isIdentical(javax.ejb.EJBObject obj) throws java.rmi.RemoteException {
		try {
			org.omg.CORBA.portable.InputStream							_is	= null;
			try {
				org.omg.CORBA.portable.OutputStream			_os	= null;				
				try {
					_os = _request("isIdentical", true);
					// For a dynamic proxy, writeRemoteObject receives the proxy's invocation
					// handler instead of the proxy object.
					if(obj instanceof java.lang.reflect.Proxy) {
							javax.rmi.CORBA.Util.writeRemoteObject(_os, java.lang.reflect.Proxy.getInvocationHandler(obj));
						} else {
							javax.rmi.CORBA.Util.writeRemoteObject(_os, obj);
					}					_is	= _invoke(_os);
					return _is.read_boolean();
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					_is = ex.getInputStream();
					java.lang.Exception e = com.iona.gnippam.ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this), _is);
					if (e instanceof java.rmi.RemoteException) {
						throw (java.rmi.RemoteException) e;
					}
					throw new java.rmi.UnexpectedException("", e);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					return isIdentical(obj);
				}  finally {
					_releaseReply(_is);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw com.iona.gnippam.Util.mapSystemException(ex);
			}
		} catch(Throwable t0) {
			throw rethrow(t0);
		}
	}

	/**
	 * Delegates the same-process check to a helper, which the ORB machinery can use to choose a
	 * local call path.
	 */
	public boolean _is_local() {
		return com.iona.corba.rmi.Utility.isLocal(this);	
	}

	/**
	 * Null until the first getEJBHomeClass call fills it in.
	 */
	static Class ejbHomeClass;

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, keeping only the message, so the
	 * failure is unchecked.
	 */
	static Class loadClass(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class getEJBHomeClass()
	{
		// The first call loads the class and stores it in the field, and later calls return the
		// stored value.
		return (ejbHomeClass == null ? ejbHomeClass = loadClass("javax.ejb.EJBHome") : ejbHomeClass);
	}

	// Rethrows any throwable without the compiler requiring it to be declared
	private static  <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// The cast to T is erased at run time, so the original throwable is thrown as is. The
		// RuntimeException return type lets callers write throw rethrow(t), which tells the
		// compiler the path ends there.
		throw (T)t;
	}

}
