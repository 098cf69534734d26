/*
 * Part of the stand-in EJB server (see EjbServer): the HomeHandle of the home, sent by value.
 */
package ejbserver;

import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;

public class SessionHomeHandle implements HomeHandle {
    private static final long serialVersionUID = 1L;

    private final EJBHome home;

    public SessionHomeHandle(EJBHome home) {
        this.home = home;
    }

    public EJBHome getEJBHome() {
        return home;
    }
}
