/*
 * Has no fields or methods, so an instance holds nothing from a reply.
 */
package solnono.recharge.solnono.pojo;

public class Pojo_Beneficiary_Bank_List {
}
