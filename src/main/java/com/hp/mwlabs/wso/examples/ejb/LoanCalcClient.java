package com.hp.mwlabs.wso.examples.ejb;

import java.util.Properties;

import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * Looks LoanCalcHome up in the server's name service and prints a loan's monthly payment and
 * total amount. Usage: LoanCalcClient principle interest years, with the name service at
 * -Dloancalc.host (localhost) and -Dloancalc.port (1050).
 */
public class LoanCalcClient
{
  /** The name that the server binds the home under. */
  public static final String HOME_NAME = "LoanCalcHome";

  public static void main( String[] args ) throws Exception
  {
    LoanCalcHome home = lookup( System.getProperty( "loancalc.host", "localhost" ), Integer.getInteger( "loancalc.port", 1050 ) );
    LoanCalc calc = home.create();
    double principle = Double.parseDouble( args[0] );
    double interest = Double.parseDouble( args[1] );
    int years = Integer.parseInt( args[2] );
    System.out.println( "Monthly payment: " + calc.getMonthlyPayments( principle, interest, years ) );
    System.out.println( "Total amount: " + calc.getTotalAmt( principle, interest, years ) );
    calc.remove();
  }

  /** Finds the home in the name service at host:port and narrows it to LoanCalcHome. */
  public static LoanCalcHome lookup( String host, int port ) throws Exception
  {
    ORB orb = initOrb( new Properties() );
    org.omg.CORBA.Object names = orb.string_to_object( "corbaloc::" + host + ":" + port + "/NameService" );
    Object ref = NamingContextExtHelper.narrow( names ).resolve_str( HOME_NAME );
    return (LoanCalcHome) PortableRemoteObject.narrow( ref, LoanCalcHome.class );
  }

  /**
   * Makes an ORB. Every ORB of this project is made here: the served ORB needs gmbal's check
   * turned off to start on Java 17, and its dynamic stubs off so that narrow picks _LoanCalc_Stub
   * and _LoanCalcHome_Stub.
   */
  public static ORB initOrb( Properties props )
  {
    System.setProperty( "org.glassfish.gmbal.no.multipleUpperBoundsException", "true" );
    System.setProperty( "com.sun.corba.ee.ORBUseDynamicStub", "false" );
    return ORB.init( new String[0], props );
  }
}
