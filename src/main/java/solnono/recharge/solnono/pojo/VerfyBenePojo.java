/*
 * Reuses every field and accessor of PojoRemitterValidate unchanged, adding nothing.
 */
package solnono.recharge.solnono.pojo;

public class VerfyBenePojo extends PojoRemitterValidate {
}
