package com.hp.mwlabs.wso.examples.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * 
 * This is the implementation of the EJB. This class inherits from the SessionBean
 * abstract class. It implements the corresponding remote interface methods.
 *
 */
public class LoanCalcEJB implements SessionBean
{

  // This is a place holder where we can keep a reference to the context.  
  private SessionContext ctx;
  
  
  // The following five method are required by all session beans.  Requests
  // to these methods are handled by the container, so they do nothing here.
  public void ejbActivate() {}
  
  public void ejbPassivate() {}

  public void ejbRemove() {}

  public void setSessionContext( SessionContext ctx ) 
  {
    this.ctx = ctx;
  }
    
  public void ejbCreate() {}



  /**
   * 
   * Returns monthly payment amount for a loan.
   * 
   * @param principle The original amount borrowed before interest was charged.
   * @param interest  The amount of interest charged as a percentage of principle.
   * @param years     The number of years for which repayments are made.
   * @return          The monthly payment amount.
   */
  public double getMonthlyPayments(double principle, double interest, int years )
  {
    double fv = getTotalAmt( principle, interest, years );
    // Spreads the compounded total evenly over the months: 1102.5/24 = 45.9375. Zero years divides
    // by zero in double arithmetic and gives Infinity or NaN, not an exception.
    return fv/(12*years);
  }

  /**
   * Returns the total amount outstanding for a loan.
   * 
   * @param principle The original amount borrowed before interest was charged.
   * @param interest  The amount of interest charged as a percentage of principle.
   * @param years     The number of years for which repayments are made.
   * @return          The total amount outstanding.
   */
  public double getTotalAmt(double principle, double interest, int years )
  {
    // Compounds once a year, with interest given as a percentage. For example, 1000 at 5 for 2
    // years gives 1000*1.05^2 = 1102.5. Zero years returns the principle unchanged.
    return principle*Math.pow((1+(interest/100)), years);
  }

}
