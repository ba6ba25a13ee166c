/*
 * A single shared factory that maps each DAO interface to an implementation, building a new object
 * on every call. Any other type is rejected with IllegalArgumentException naming that type.
 */
package cache.wind.currency.dao;

/**
 * Gives the app's implementation of each DAO interface.
 */
public class DaoFactory {
    private static final DaoFactory INSTANCE = new DaoFactory();

    public static DaoFactory getInstance() {
        return INSTANCE;
    }

    public Object getDao(Class type) {
        if(type == CurrencyDao.class) {
            return new NetworkCurrencyDao();
        } else if(type == CountryCodeDao.class) {
            return new TelephonyCountryCodeDao();
        }

        throw new IllegalArgumentException(type.getName());
    }
}
