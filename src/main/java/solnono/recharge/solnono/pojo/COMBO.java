package solnono.recharge.solnono.pojo;

/**
 * One COMBO plan row of RDATA; same keys as FULLTT.
 */
public class COMBO extends FULLTT {
}
