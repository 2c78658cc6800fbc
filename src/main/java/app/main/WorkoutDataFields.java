/*
 * Holds constant tables of data field keys, all built once in the static initializer.
 * dataFieldNames lists the sixty numbered keys. allDataFieldNames repeats those sixty in the same
 * order and then appends lettered keys. summaryFieldNames is a six-key subset of the lettered
 * keys, and isSpecialDataField picks out three other lettered keys.
 */
package app.main;

public final class WorkoutDataFields
{
	/**
	 * Position i holds wlwdata_f_(i+1), so index 0 is wlwdata_f_1 and index 59 is wlwdata_f_60.
	 */
	public static final String[] dataFieldNames;
	/**
	 * The first 60 positions match dataFieldNames, so an index below 60 names the same key in both
	 * arrays. The lettered keys start at index 60 with wlwdata_bu.
	 */
	public static final String[] allDataFieldNames;
	/**
	 * Each entry also appears in allDataFieldNames, in the same order at indices 62 to 67, just
	 * after wlwdata_bu and wlwdata_bw.
	 */
	public static final String[] summaryFieldNames;

	static
	{
		dataFieldNames = new String[] { "wlwdata_f_1", "wlwdata_f_2", "wlwdata_f_3", "wlwdata_f_4", "wlwdata_f_5",
				"wlwdata_f_6", "wlwdata_f_7", "wlwdata_f_8", "wlwdata_f_9", "wlwdata_f_10", "wlwdata_f_11", "wlwdata_f_12",
				"wlwdata_f_13", "wlwdata_f_14", "wlwdata_f_15", "wlwdata_f_16", "wlwdata_f_17", "wlwdata_f_18",
				"wlwdata_f_19", "wlwdata_f_20", "wlwdata_f_21", "wlwdata_f_22", "wlwdata_f_23", "wlwdata_f_24",
				"wlwdata_f_25", "wlwdata_f_26", "wlwdata_f_27", "wlwdata_f_28", "wlwdata_f_29", "wlwdata_f_30",
				"wlwdata_f_31", "wlwdata_f_32", "wlwdata_f_33", "wlwdata_f_34", "wlwdata_f_35", "wlwdata_f_36",
				"wlwdata_f_37", "wlwdata_f_38", "wlwdata_f_39", "wlwdata_f_40", "wlwdata_f_41", "wlwdata_f_42",
				"wlwdata_f_43", "wlwdata_f_44", "wlwdata_f_45", "wlwdata_f_46", "wlwdata_f_47", "wlwdata_f_48",
				"wlwdata_f_49", "wlwdata_f_50", "wlwdata_f_51", "wlwdata_f_52", "wlwdata_f_53", "wlwdata_f_54",
				"wlwdata_f_55", "wlwdata_f_56", "wlwdata_f_57", "wlwdata_f_58", "wlwdata_f_59", "wlwdata_f_60" };

		allDataFieldNames = new String[] { "wlwdata_f_1", "wlwdata_f_2", "wlwdata_f_3", "wlwdata_f_4", "wlwdata_f_5",
				"wlwdata_f_6", "wlwdata_f_7", "wlwdata_f_8", "wlwdata_f_9", "wlwdata_f_10", "wlwdata_f_11", "wlwdata_f_12",
				"wlwdata_f_13", "wlwdata_f_14", "wlwdata_f_15", "wlwdata_f_16", "wlwdata_f_17", "wlwdata_f_18",
				"wlwdata_f_19", "wlwdata_f_20", "wlwdata_f_21", "wlwdata_f_22", "wlwdata_f_23", "wlwdata_f_24",
				"wlwdata_f_25", "wlwdata_f_26", "wlwdata_f_27", "wlwdata_f_28", "wlwdata_f_29", "wlwdata_f_30",
				"wlwdata_f_31", "wlwdata_f_32", "wlwdata_f_33", "wlwdata_f_34", "wlwdata_f_35", "wlwdata_f_36",
				"wlwdata_f_37", "wlwdata_f_38", "wlwdata_f_39", "wlwdata_f_40", "wlwdata_f_41", "wlwdata_f_42",
				"wlwdata_f_43", "wlwdata_f_44", "wlwdata_f_45", "wlwdata_f_46", "wlwdata_f_47", "wlwdata_f_48",
				"wlwdata_f_49", "wlwdata_f_50", "wlwdata_f_51", "wlwdata_f_52", "wlwdata_f_53", "wlwdata_f_54",
				"wlwdata_f_55", "wlwdata_f_56", "wlwdata_f_57", "wlwdata_f_58", "wlwdata_f_59", "wlwdata_f_60",
				"wlwdata_bu", "wlwdata_bw", "wlwdata_d", "wlwdata_e", "wlwdata_x", "wlwdata_t", "wlwdata_u", "wlwdata_y",
				"wlwdata_ae", "wlwdata_ak", "wlwdata_al", "wlwdata_dt", "wlwdata_de", "wlwdata_df", "wlwdata_dg",
				"wlwdata_dh", "wlwdata_ck", "wlwdata_cl", "wlwdata_cm", "wlwdata_cn", "wlwdata_co", "wlwdata_cp",
				"wlwdata_ds", "wlwdata_bx", "wlwdata_ce", "wlwdata_cc", "wlwdata_cd", "wlwdata_cb", "wlwdata_cf",
				"wlwdata_ch", "wlwdata_cg", "wlwdata_cr", "wlwdata_cs", "wlwdata_ct", "wlwdata_dl", "wlwdata_dm",
				"wlwdata_dn", "wlwdata_m", "wlwdata_n", "wlwdata_o", "wlwdata_bm", "wlwdata_bn", "wlwdata_bo", "wlwdata_bp",
				"wlwdata_ac", "wlwdata_br", "wlwdata_bs", "wlwdata_bt", "wlwdata_cw", "wlwdata_s", "wlwdata_r",
				"wlwdata_bd", "wlwdata_be", "wlwdata_l", "wlwdata_j", "wlwdata_k", "wlwdata_cu", "wlwdata_do", "wlwdata_dp",
				"wlwdata_dr", "wlwdata_bl", "wlwdata_cy", "wlwdata_ah", "wlwdata_cx", "wlwdata_cy", "wlwdata_cz",
				"wlwdata_z", "wlwdata_ao", "wlwdata_ap", "wlwdata_a", "wlwdata_h", "wlwdata_i", "wlwdata_ai", "wlwdata_ar",
				"wlwdata_as", "wlwdata_at", "wlwdata_au", "wlwdata_by", "wlwdata_bz", "wlwdata_ca", "wlwdata_aa",
				"wlwdata_bj", "wlwdata_bk", "wlwdata_aj", "wlwdata_da", "wlwdata_db", "wlwdata_dc", "wlwdata_b",
				"wlwdata_aw", "wlwdata_ax", "wlwdata_ab", "wlwdata_ay", "wlwdata_az", "wlwdata_ba", "wlwdata_af",
				"wlwdata_bf", "wlwdata_bg", "wlwdata_bh", "wlwdata_bi", "wlwdata_ag", "wlwdata_bb", "wlwdata_bc",
				"wlwdata_ad" };

		summaryFieldNames = new String[] { "wlwdata_d", "wlwdata_e", "wlwdata_x", "wlwdata_t", "wlwdata_u", "wlwdata_y" };
	}

	/**
	 * The literal comes first in each equals call, so a null name returns false instead of
	 * throwing. The three keys sit next to each other in allDataFieldNames, in the order cf, ch,
	 * cg.
	 */
	public static final boolean isSpecialDataField(String name)
	{
		return "wlwdata_cf".equals(name) || "wlwdata_ch".equals(name) || "wlwdata_cg".equals(name);
	}
}
