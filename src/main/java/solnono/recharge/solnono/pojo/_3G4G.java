package solnono.recharge.solnono.pojo;

/**
 * One _3G4G plan row of RDATA; same keys as FULLTT.
 */
public class _3G4G extends FULLTT {
}
