/*
 * Part of the stand-in EJB server (see EjbServer): the Handle of a session object, sent by value.
 */
package ejbserver;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

public class SessionHandle implements Handle {
    private static final long serialVersionUID = 1L;

    private final EJBObject object;

    public SessionHandle(EJBObject object) {
        this.object = object;
    }

    public EJBObject getEJBObject() {
        return object;
    }
}
