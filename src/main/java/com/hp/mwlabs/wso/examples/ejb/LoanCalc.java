package com.hp.mwlabs.wso.examples.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This is the first step in creating an EJB. This interface is what is called
 * the <i>remote</i> interface. This interface defines the methods that can be
 * accessed remotely.
 *
 */
public interface LoanCalc extends EJBObject
{
  
    /**
     * Returns monthly payment amount for a loan.
     * 
     * @param principle The original amount borrowed before interest was charged.
     * @param interest  The amount of interest charged as a percentage of principle.
     * @param years     The number of years for which repayments are made.
     * @return          The monthly payment amount.
     */
    double getMonthlyPayments(double principle, double interest, int years ) throws RemoteException;

    /**
     * Returns the total amount outstanding for a loan.
     * 
     * @param principle The original amount borrowed before interest was charged.
     * @param interest  The amount of interest charged as a percentage of principle.
     * @param years     The number of years for which repayments are made.
     * @return          The total amount outstanding.
     */
    double getTotalAmt(double principle, double interest, int years ) throws RemoteException;
}
