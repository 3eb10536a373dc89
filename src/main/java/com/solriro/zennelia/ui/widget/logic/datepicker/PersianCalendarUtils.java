package com.solriro.zennelia.ui.widget.logic.datepicker;

/**
 * Conversions between the Persian calendar and Julian day numbers.
 */
public class PersianCalendarUtils {

	/**
	 * persianMonth is zero-based; julianToPersian passes 0 for the first month.
	 */
	public static long persianToJulian(long persianYear, int persianMonth, int persianDate) {

		double epBase = persianYear - 474L;
		long epiBase = ceil(epBase, 2820) + 474;

		// Days before the month: months 0 to 5 have 31 days, later ones 30. For example, month 6
		// gives 186 and month 7 gives 216.
		long mDays = (persianMonth < 7) ? (31 * persianMonth) : (30 * persianMonth + 6);

		// 1029983 days are added per full 2820-year cycle.
		return 365 * (epiBase - 1) + (long) Math.floor((682 * epiBase - 110) / 2816.0) + 1948320
				+ 1029983 * (long) Math.floor(epBase / 2820) + mDays + persianDate;
	}

	public static boolean isPersianLeapYear(int year) {
		long s = ceil(year - 474L, 2820) + 474;
		return ceil((s + 38) * 682.0, 2816) < 682;
	}

	/**
	 * Returns the year in the bits above 16, the zero-based month in bits 8-15
	 * and the day of month in the lowest 8 bits.
	 */
	public static long julianToPersian(long jdn) {
		double jdn1logical = jdn - persianToJulian(475, 0, 1);
		// Day offset within the current 2820-year cycle. Its last day (1029982) is forced to year
		// 2820 of the cycle.
		long numberOfDays = ceil(jdn1logical, 1029983);
		long j;
		if (numberOfDays == 1029982)
			j = 2820;
		else
			j = (long) Math.floor((2816.0 * numberOfDays + 1031337) / 1028522);
		long persianYear = 474 + 2820 * (long) Math.floor(jdn1logical / 1029983) + j;
		long farwardern = 1 + jdn - persianToJulian(persianYear, 0, 1);
		double dayOfYear;
		double monthLength;
		// farwardern is the 1-based day of year. Past day 186 the six extra days of the 31-day
		// months are removed so 30-day months divide evenly, e.g. day 187 gives month 6.
		if (farwardern > 186) {
			dayOfYear = farwardern - 6;
			monthLength = 30;
		} else {
			dayOfYear = farwardern;
			monthLength = 31;
		}

		int persianMonth = (int) (Math.ceil(dayOfYear / monthLength) - 1);
		int persianDay = (int) (jdn - (persianToJulian(persianYear, persianMonth, 1) - 1));
		// Month (0 to 11) and day each fit in 8 bits.
		return (persianYear << 16) | (persianMonth << 8) | persianDay;
	}

	/**
	 * Floored modulo: the remainder of a / b with the sign of b.
	 */
	public static long ceil(double a, double b) {
		return (long) (a - b * Math.floor(a / b));
	}
}
