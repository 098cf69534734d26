/*
 * Part of the stand-in EJB server (see EjbServer): the EJBMetaData of the stateless session bean
 * LoanCalcEJB, sent by value.
 */
package ejbserver;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;

import com.hp.mwlabs.wso.examples.ejb.LoanCalc;
import com.hp.mwlabs.wso.examples.ejb.LoanCalcHome;

public class SessionMetaData implements EJBMetaData, java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final EJBHome home;

    public SessionMetaData(EJBHome home) {
        this.home = home;
    }

    public EJBHome getEJBHome() {
        return home;
    }

    public Class getHomeInterfaceClass() {
        return LoanCalcHome.class;
    }

    public Class getRemoteInterfaceClass() {
        return LoanCalc.class;
    }

    public Class getPrimaryKeyClass() {
        throw new javax.ejb.EJBException("a session bean has no primary key");
    }

    public boolean isSession() {
        return true;
    }

    public boolean isStatelessSession() {
        return true;
    }
}
