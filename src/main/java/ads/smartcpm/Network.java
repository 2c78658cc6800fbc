/*
 * Describes one ad network: its name, its ad units and its per-country prices, all loaded through
 * the JSON cache library. After loading, afterDeserialize links each unit and country row back to
 * this network, and each add method does the same for rows built in code. Price lookups try the
 * exact country first, then the DEFAULT row, then 0.
 */
package ads.smartcpm;

import app.diskcache.Cacheable;
import app.diskcache.CacheField;
import app.diskcache.JsonResource;

import java.util.ArrayList;
import java.util.List;

@JsonResource(name = "network")
public class Network {
    public static final String ADMOB = "admob";
    public static final String FACEBOOK = "facebook";

    @CacheField(name = "name")
    public String name;
    @CacheField(listClass = AdUnit.class, name = "adUnits")
    public List<AdUnit> adUnits = new ArrayList<>();
    @CacheField(listClass = CountryCpm.class, name = "countries")
    public List<CountryCpm> countryList = new ArrayList<>();

    public Network() {
    }

    public List<AdUnit> getAdUnits() {
        return adUnits;
    }

    @Cacheable
    public void afterDeserialize() {
        for (AdUnit adUnit : adUnits) {
            adUnit.setNetwork(this);
        }
        for (CountryCpm countryCpm : countryList) {
            countryCpm.setNetwork(this);
        }
    }

    public double getCountryCpm(String lcc) {
        for (CountryCpm countryCpm : countryList) {
            // The country match ignores case, so "us" matches "US"; a blocked country returns -1
            // here.
            if (lcc.equalsIgnoreCase(countryCpm.getCountry())) {
                return countryCpm.getCpm();
            }
        }
        for (CountryCpm countryCpm : countryList) {
            if (CountryCpm.DEFAULT_COUNTRY.equalsIgnoreCase(countryCpm.getCountry())) {
                return countryCpm.getCpm();
            }
        }

        return 0;
    }

    /**
     * Only an exact country row with cpm -1 blocks, and the DEFAULT row is not consulted, so
     * unlisted countries are never blocked.
     */
    public boolean isCountryBlocked(String lcc) {
        for (CountryCpm country : countryList) {
            if (lcc.equalsIgnoreCase(country.getCountry())) {
                return (country.getCpm() == -1);
            }
        }

        return false;
    }

    public String getName() {
        return name;
    }

    public void addCountries(List<CountryCpm> countryList) {
        for (CountryCpm countryCpm : countryList) {
            countryCpm.setNetwork(this);
            this.countryList.add(countryCpm);
        }
    }

    public Network(String name) {
        this.name = name;
    }

    public CountryCpm getDefaultCountry() {
        for (CountryCpm countryCpm : countryList) {
            if (CountryCpm.DEFAULT_COUNTRY.equalsIgnoreCase(countryCpm.getCountry())) {
                return countryCpm;
            }
        }

        return null;
    }

    /**
     * A unit added by id alone gets cpm 0.
     */
    public void addAdUnit(String adUnitId) {
        AdUnit unit = new AdUnit(adUnitId, null);
        unit.setNetwork(this);

        adUnits.add(unit);
    }

    public List<CountryCpm> getCountryList() {
        return countryList;
    }

    public void addAdUnit(String adUnitId, double cpm) {
        AdUnit unit = new AdUnit(adUnitId, cpm);
        unit.setNetwork(this);

        adUnits.add(unit);
    }

    public void addCountry(String country, double cpm) {
        CountryCpm item = new CountryCpm(country, cpm);
        item.setNetwork(this);
        countryList.add(item);
    }

    /**
     * Returns the first unit in list order priced strictly under cpm, not necessarily the highest
     * such price, or 0 when none is cheaper.
     */
    public double findCpmBelow(double cpm) {
        for (AdUnit unit : adUnits) {
            if (unit.getCpm() < cpm) {
                return unit.getCpm();
            }
        }

        return 0;
    }
}
