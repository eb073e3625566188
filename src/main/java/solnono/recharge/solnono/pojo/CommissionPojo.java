package solnono.recharge.solnono.pojo;

/**
 * Reply of commisiondeata: the commission per operator, in the keys of SlabPojo (Commissionlist rows
 * with id, Name, OperatorType, margintype, CommissionMode and CommAmt).
 */
public class CommissionPojo extends SlabPojo {
}
