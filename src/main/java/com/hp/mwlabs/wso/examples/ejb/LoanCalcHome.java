package com.hp.mwlabs.wso.examples.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 *
 * The home interface corresponding to the remote interface LoanCalc. 
 * This class must inherit from EJBHome.
 */
public interface LoanCalcHome extends EJBHome
{
  /**
   * Clients obtain a LoanCalc reference here; creation failure throws CreateException.
   */
  LoanCalc create() throws CreateException,RemoteException;
}
