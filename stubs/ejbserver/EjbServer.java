/*
 * Stand-in for the EJB server that would host LoanCalcEJB, which is not to be had. It is no
 * container: on the served CORBA ORB it deploys the one bean as a stateless session bean, binds
 * its home in the ORB's own CosNaming name service and answers the operations that
 * _LoanCalcHome_Stub and _LoanCalc_Stub send. Port: -Dloancalc.port (1050), on localhost.
 */
package ejbserver;

import java.lang.reflect.Proxy;
import java.util.Properties;

import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.ejb.SessionContext;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

import com.hp.mwlabs.wso.examples.ejb.LoanCalc;
import com.hp.mwlabs.wso.examples.ejb.LoanCalcClient;
import com.hp.mwlabs.wso.examples.ejb.LoanCalcEJB;
import com.hp.mwlabs.wso.examples.ejb.LoanCalcHome;
import com.hp.mwlabs.wso.examples.ejb._LoanCalcHome_Stub;
import com.hp.mwlabs.wso.examples.ejb._LoanCalc_Stub;
import com.iona.gnippam.ValueHandler;
import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;

public class EjbServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("loancalc.port", 1050);
        ORB orb = start(port);
        System.out.println(LoanCalcClient.HOME_NAME + " ready on localhost:" + port);
        orb.run();
    }

    /** Starts an ORB on localhost:port with a name service in it, and binds the home there. */
    public static ORB start(int port) throws Exception {
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", "localhost");
        props.setProperty("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
        ORB orb = LoanCalcClient.initOrb(props);
        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        POA beans = root.create_POA("LoanCalc", root.the_POAManager(), new org.omg.CORBA.Policy[0]);
        root.the_POAManager().activate();
        new TransientNameService((com.sun.corba.ee.spi.orb.ORB) orb);
        NamingContextExt names = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
        names.rebind(names.to_name(LoanCalcClient.HOME_NAME), root.servant_to_reference(new Home(beans)));
        return orb;
    }

    /** An application exception reply as RMI-IIOP writes it: the exception's IDL id, then the exception as a value. */
    static OutputStream raise(ResponseHandler rh, Exception ex) {
        OutputStream out = rh.createExceptionReply();
        String name = ex.getClass().getName().replace('.', '/');
        out.write_string("IDL:" + (name.endsWith("Exception") ? name.substring(0, name.length() - 9) : name) + "Ex:1.0");
        ValueHandler.writeValue(out, ex);
        return out;
    }

    static java.io.Serializable readValue(InputStream in) {
        return ValueHandler.readValue(EjbServer.class.getClassLoader(), in);
    }

    /** The home object: makes, removes and describes the session objects, which live in the POA beans. */
    static class Home extends Servant implements InvokeHandler {
        private final POA beans;

        Home(POA beans) {
            this.beans = beans;
        }

        public String[] _all_interfaces(POA poa, byte[] id) {
            return _LoanCalcHome_Stub._interfaces;
        }

        LoanCalcHome self() {
            return (LoanCalcHome) PortableRemoteObject.narrow(_this_object(), LoanCalcHome.class);
        }

        public OutputStream _invoke(String op, InputStream in, ResponseHandler rh) {
            try {
                OutputStream out;
                switch (op) {
                case "create":
                    // Each create makes a new LoanCalcEJB, gives it a context and calls ejbCreate
                    // at once. An EJB container may instead pool stateless instances and call
                    // ejbCreate independently of a client's create.
                    Bean bean = new Bean(this);
                    bean.id = beans.activate_object(bean);
                    bean.ejb.setSessionContext(bean.context());
                    bean.ejb.ejbCreate();
                    out = rh.createReply();
                    out.write_Object(beans.id_to_reference(bean.id));
                    return out;
                case "remove__javax_ejb_Handle":
                    Handle handle = (Handle) readValue(in);
                    ((Bean) beans.reference_to_servant((org.omg.CORBA.Object) handle.getEJBObject())).remove();
                    return rh.createReply();
                case "remove__java_lang_Object":
                    readValue(in);
                    return raise(rh, new RemoveException("a session object has no primary key"));
                case "getEJBMetaData":
                    out = rh.createReply();
                    ValueHandler.writeValue(out, new SessionMetaData(self()));
                    return out;
                case "getHomeHandle":
                    out = rh.createReply();
                    ValueHandler.writeValue(out, new SessionHomeHandle(self()));
                    return out;
                default:
                    throw new BAD_OPERATION(op);
                }
            } catch (UserException | java.rmi.RemoteException e) {
                // the POA knows no such object: not active, or not one of this home's
                throw new OBJECT_NOT_EXIST(e.toString());
            }
        }

        /** Whether ref is one of this home's session objects; all are identical, the beans being stateless. */
        boolean owns(org.omg.CORBA.Object ref) {
            try {
                return ref != null && beans.reference_to_id(ref) != null;
            } catch (UserException e) {
                return false;
            }
        }
    }

    /** A session object: one LoanCalcEJB instance, the calls dispatched to it. */
    static class Bean extends Servant implements InvokeHandler {
        final LoanCalcEJB ejb = new LoanCalcEJB();
        private final Home home;
        byte[] id;

        Bean(Home home) {
            this.home = home;
        }

        public String[] _all_interfaces(POA poa, byte[] id) {
            return _LoanCalc_Stub._interfaces;
        }

        LoanCalc self() throws UserException {
            return (LoanCalc) PortableRemoteObject.narrow(home.beans.id_to_reference(id), LoanCalc.class);
        }

        SessionContext context() {
            return (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(), new Class<?>[] {SessionContext.class},
                    (proxy, method, args) -> {
                        // Only getEJBObject and getEJBHome are answered here. Every other
                        // SessionContext method throws IllegalStateException, whereas an EJB
                        // container implements the rest of the interface.
                        switch (method.getName()) {
                        case "getEJBObject":
                            return self();
                        case "getEJBHome":
                            return home.self();
                        default:
                            throw new IllegalStateException(method.getName() + " is not offered by this stand-in server");
                        }
                    });
        }

        void remove() throws UserException {
            // ejbRemove runs at once on a client's remove, whereas a container may keep a
            // stateless instance pooled without calling ejbRemove.
            ejb.ejbRemove();
            home.beans.deactivate_object(id);
        }

        public OutputStream _invoke(String op, InputStream in, ResponseHandler rh) {
            try {
                OutputStream out;
                switch (op) {
                case "getMonthlyPayments":
                    out = rh.createReply();
                    out.write_double(ejb.getMonthlyPayments(in.read_double(), in.read_double(), in.read_long()));
                    return out;
                case "getTotalAmt":
                    out = rh.createReply();
                    out.write_double(ejb.getTotalAmt(in.read_double(), in.read_double(), in.read_long()));
                    return out;
                case "remove":
                    remove();
                    return rh.createReply();
                case "getHandle":
                    out = rh.createReply();
                    ValueHandler.writeValue(out, new SessionHandle(self()));
                    return out;
                case "getEJBHome":
                    out = rh.createReply();
                    out.write_Object(home._this_object());
                    return out;
                case "isIdentical":
                    boolean identical = home.owns(in.read_Object());
                    out = rh.createReply();
                    out.write_boolean(identical);
                    return out;
                case "getPrimaryKey":
                    return raise(rh, new java.rmi.RemoteException("a session object has no primary key"));
                default:
                    throw new BAD_OPERATION(op);
                }
            } catch (UserException e) {
                throw new OBJECT_NOT_EXIST(e.toString());
            }
        }
    }
}
