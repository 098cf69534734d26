/*
 * Starts the EjbServer once on a free port, looks its home up through LoanCalcClient, and then
 * drives each client job against it through the project's _LoanCalcHome_Stub and _LoanCalc_Stub.
 * Every test shares the one static home but creates its own session objects from it. The expected
 * values are for a loan of 1000 at 5 over 2 years.
 */
package com.hp.mwlabs.wso.examples.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

import ejbserver.EjbServer;

/** The jobs of shared/jobs.md, from a client through the project's stubs to the stand-in server. */
public class LoanCalcJobsTest
{
  private static LoanCalcHome home;

  @BeforeClass
  public static void startServer() throws Exception
  {
    // Binding port 0 lets the system pick a free port. The socket is closed before EjbServer.start
    // binds that port itself.
    int port;
    try ( ServerSocket socket = new ServerSocket( 0 ) ) {
      port = socket.getLocalPort();
    }
    EjbServer.start( port );
    home = LoanCalcClient.lookup( "localhost", port );
  }

  /** The home or object works: it hands out a session object that computes a loan. */
  private static void assertWorks( EJBHome ejbHome ) throws Exception
  {
    LoanCalcHome narrowed = (LoanCalcHome) PortableRemoteObject.narrow( ejbHome, LoanCalcHome.class );
    // A delta of 0 demands exact equality. The expected total agrees with 1000 × 1.05² = 1102.5,
    // and the monthly figure used elsewhere agrees with 1102.5 / 24 = 45.9375.
    assertEquals( 1102.5, narrowed.create().getTotalAmt( 1000, 5, 2 ), 0 );
  }

  private static void assertGone( LoanCalc calc ) throws Exception
  {
    // Only NoSuchObjectException counts as gone. That is how RMI-IIOP maps a CORBA
    // OBJECT_NOT_EXIST. Any other exception escapes and fails the test.
    try {
      calc.getTotalAmt( 1000, 5, 2 );
      fail( "a removed session object answered" );
    } catch ( NoSuchObjectException expected ) {
    }
  }

  @Test
  public void calculatesALoan() throws Exception
  {
    // These instanceof checks show that narrow chose the static stubs rather than dynamic ones,
    // which relies on initOrb turning ORBUseDynamicStub off.
    assertTrue( home instanceof _LoanCalcHome_Stub );
    LoanCalc calc = home.create();
    assertTrue( calc instanceof _LoanCalc_Stub );
    assertEquals( 45.9375, calc.getMonthlyPayments( 1000, 5, 2 ), 0 );
    assertEquals( 1102.5, calc.getTotalAmt( 1000, 5, 2 ), 0 );
  }

  @Test
  public void endsASession() throws Exception
  {
    LoanCalc calc = home.create();
    calc.remove();
    assertGone( calc );
    LoanCalc byHandle = home.create();
    // A session object must end whether it is removed by itself or through the home by its handle.
    // Removal by primary key must raise RemoveException, since a session object has no key.
    home.remove( byHandle.getHandle() );
    assertGone( byHandle );
    try {
      home.remove( "key" );
      fail( "removed a session object by primary key" );
    } catch ( RemoveException expected ) {
    }
  }

  @Test
  public void keepsAndRestoresReferences() throws Exception
  {
    LoanCalc calc = home.create();
    // The object taken from the handle is narrowed to LoanCalc before it is called. The home is
    // then reached both through its HomeHandle and through the session object.
    LoanCalc restored = (LoanCalc) PortableRemoteObject.narrow( calc.getHandle().getEJBObject(), LoanCalc.class );
    assertEquals( 45.9375, restored.getMonthlyPayments( 1000, 5, 2 ), 0 );
    assertWorks( home.getHomeHandle().getEJBHome() );
    assertWorks( calc.getEJBHome() );
  }

  @Test
  public void describesTheBean() throws Exception
  {
    EJBMetaData meta = home.getEJBMetaData();
    assertEquals( LoanCalcHome.class, meta.getHomeInterfaceClass() );
    assertEquals( LoanCalc.class, meta.getRemoteInterfaceClass() );
    assertTrue( meta.isSession() );
    assertTrue( meta.isStatelessSession() );
    assertWorks( meta.getEJBHome() );
  }

  @Test
  public void comparesSessionObjects() throws Exception
  {
    LoanCalc calc = home.create();
    // Two separate creates count as identical, as EJB defines for stateless session objects of one
    // home, while null never does.
    assertTrue( calc.isIdentical( home.create() ) );
    assertFalse( calc.isIdentical( null ) );
    try {
      calc.getPrimaryKey();
      fail( "a session object gave a primary key" );
    } catch ( RemoteException expected ) {
      // The exact class is compared so that a subclass such as NoSuchObjectException, which would
      // mean the object was gone, does not pass.
      assertEquals( RemoteException.class, expected.getClass() );
    }
  }
}
