/*
 * Gives static access to an xUtils-mapped "area" table of named regions. Each row has coordinates,
 * a linkageid and a parentid that holds its parent's linkageid, so the children of a province or
 * city are the rows whose parentid equals that linkageid. Instances of the class are the rows
 * themselves, and the static methods read or write them. Every public static method opens its own
 * DbManager from AppUtils.getAreaDbManager(), runs one or two statements and closes it in a
 * finally block, so calls share no open connection and need no set-up order. A DbException is
 * printed and turned into an empty string, null or no change rather than thrown.
 */
package com.dorratec.consignor.moudle.db.dao;

import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.moudle.db.Entity.Area;
import com.dorratec.consignor.moudle.db.Entity.City;
import com.dorratec.consignor.moudle.db.Entity.Coals;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

@Table(name = "area")
public class AreaDao {

    @Column(name = "lat")
    private double lat;//纬度
    @Column(name = "lon")
    private double lon;//经度
    /**
     * Primary key column, but the lookups in this class match on linkageid instead.
     */
    @Column(isId = true, name = "id")
    private int id;
    @Column(name = "areaid")
    private int areaid;
    @Column(name = "name")
    private String name;//名字
    /**
     * Holds the parent's linkageid, not its id; getCity, getArea, getAreas and getCoals select on
     * this column.
     */
    @Column(name = "parentid")
    private int parentid;//上一层的id
    /**
     * The key every lookup matches on and that children reference through parentid; add treats it
     * as unique by skipping the save when a row with it already exists.
     */
    @Column(name = "linkageid")
    private int linkageid;
    @Column(name = "child")
    private int child;
    @Column(name = "arrchildid")
    private int arrchildid;

    private boolean checked;//是否被选中

    //获取linkageid
    public int getLinkageid() {
        return linkageid;
    }

    //获取纬度
    public double getLat() {
        return lat;
    }

    //设置纬度
    public void setLat(double lat) {
        this.lat = lat;
    }

    //获取经度
    public double getLon() {
        return lon;
    }

    //设置经度
    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    //设置linkageid
    public void setLinkageid(int linkageid) {
        this.linkageid = linkageid;
    }

    //获取areaid
    public int getAreaid() {
        return areaid;
    }

    //设置areaid
    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public int getArrchildid() {
        return arrchildid;
    }

    public void setArrchildid(int arrchildid) {
        this.arrchildid = arrchildid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    /**
     * 通过需要查询的省名字找到它的linkageid
     **/
    public static String getProvinceId(String provinceName) {
        // Returned unchanged when no name matches or the query throws, so callers get the same
        // value for both cases.
        String id = "" ;
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            // Substring match: the name is wrapped in % wildcards, so a short fragment can match
            // several regions, and only the first row the query returns is used. A % or _ inside
            // provinceName also acts as a wildcard.
            AreaDao areaDao = dbManager.selector(AreaDao.class).where("name", "like", "%" + provinceName + "%").findFirst();
            if (areaDao != null) {
                // For a matching row with linkageid 12 the result is "12".
                id = String.valueOf(areaDao.linkageid);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally runs on a hit, a miss and a DbException alike; a failure
                // while closing is only printed.
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return id;
    }

    /**
     * 通过需要查询的linkageId找到城市lat以及lon的值
     * **/
    public static String[] getLatandLonId(String linkageId) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        //创建array存两个值（纬度lat、经度lon）
        String[] array = new String[2];
        try {
            // linkageId arrives as a string and is compared with = against the stored linkageid.
            AreaDao areaDao = dbManager.selector(AreaDao.class).where("linkageid", "=", linkageId).findFirst();
            // On a miss or a DbException both slots stay null, so callers receive a two-element
            // array of nulls, never null itself.
            if (areaDao != null) {
                // String.valueOf keeps the decimal form of the double, e.g. 36.5 becomes "36.5".
                array[0] = String.valueOf(areaDao.lat);
                array[1] = String.valueOf(areaDao.lon);
            }

        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * 根据名字关键字（keyword）找到区域，然后将它的下一级（parentid为其linkageid）放入CityList中
     **/
    public static ArrayList<City.CityList> getCitys(String keyword) {

        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            //根据区域的名字得到这个area
            AreaDao areaDao = dbManager.selector(AreaDao.class).where("name", "like", "%" + keyword + "%").findFirst();
            // A keyword with no match yields an empty list, while a DbException in either query
            // falls through to return null, so callers must handle both outcomes.
            if (areaDao == null) {
                return new ArrayList<>();
            }
            //获取它的下一级区域
            List<AreaDao> CityList = dbManager.selector(AreaDao.class).where("parentid", "=", areaDao.linkageid).findAll();

            // Returning from inside try still runs the finally block, so the manager is closed
            // before the list reaches the caller.
            return convertToCityList(CityList);

        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Copies only name and linkageid (as a string) from each row, keeping query order; an empty
     * input gives an empty list. CityList is an inner class, so each item is created through its
     * own enclosing City instance.
     */
    private static ArrayList<City.CityList> convertToCityList(List<AreaDao> cityList) {
        City city = new City();
        ArrayList<City.CityList> list = new ArrayList<>();
        city.setCityList(list);
        for (AreaDao areaDao : cityList) {
            City city1 = new City();
            City.CityList list1 = city1.new CityList();
            list1.setName(areaDao.getName());
            list1.setLinkageid(String.valueOf(areaDao.getLinkageid()));
            list.add(list1);
        }
        return list;
    }


    /**
     * keyword is a parent linkageid, not a name: returns the rows whose parentid equals it as
     * AreaList items, or null on DbException.
     */
    public static ArrayList<Area.AreaList> getAreas(String keyword) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            List<AreaDao> AreaList = dbManager.selector(AreaDao.class).where("parentid", "=", keyword).findAll();
            return convertToAreaList(AreaList);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * Same child lookup as getAreas, producing CoalsList items instead.
     */
    public static ArrayList<Coals.CoalsList> getCoals(String keyword) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            List<AreaDao> CoalsList = dbManager.selector(AreaDao.class).where("parentid", "=", keyword).findAll();
            return convertToCoalsList(CoalsList);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * Narrows the children of parent keyword to those whose name contains keyword2; both
     * conditions must hold because they are joined with and.
     */
    public static ArrayList<Coals.CoalsList> getCoals(String keyword, String keyword2) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            List<AreaDao> CoalsList = dbManager.selector(AreaDao.class).where("parentid", "=", keyword).and("name", "like", "%" + keyword2 + "%").findAll();
            return convertToCoalsList(CoalsList);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * Same mapping as convertToCityList, building CoalsList items through a Coals instance each.
     */
    private static ArrayList<Coals.CoalsList> convertToCoalsList(List<AreaDao> cityList) {
        Coals coals = new Coals();
        ArrayList<Coals.CoalsList> list = new ArrayList<>();
        coals.setCoalsList(list);
        for (AreaDao areaDao : cityList) {
            Coals coals1 = new Coals();
            Coals.CoalsList list1 = coals1.new CoalsList();
            list1.setName(areaDao.getName());
            list1.setLinkageid(String.valueOf(areaDao.getLinkageid()));
            list.add(list1);
        }
        return list;
    }


    /**
     * Same mapping again, building AreaList items through an Area instance each.
     */
    private static ArrayList<Area.AreaList> convertToAreaList(List<AreaDao> cityList) {
        Area area = new Area();
        ArrayList<Area.AreaList> list = new ArrayList<>();
        area.setCityList(list);
        for (AreaDao areaDao : cityList) {
            Area area1 = new Area();
            Area.AreaList list1 = area1.new AreaList();
            list1.setName(areaDao.getName());
            list1.setLinkageid(String.valueOf(areaDao.getLinkageid()));
            list.add(list1);
        }
        return list;
    }

    /**
     * Resolves a linkageid to the region's name, returning "" when no row matches or the query
     * fails; a row whose name is null yields the text "null" through String.valueOf.
     */
    public static String getPCA(String areaid) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            AreaDao areaDao = dbManager.selector(AreaDao.class).where("linkageid", "=", areaid).findFirst();
            if (areaDao != null)
                return String.valueOf(areaDao.name);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Saves the row only when no row with the same linkageid exists, so repeated calls with one
     * linkageid keep the values stored first.
     */
    public static void add(AreaDao areaDao) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            AreaDao areaDao1 = dbManager.selector(AreaDao.class).where("linkageid", "=", areaDao.getLinkageid()).findFirst();
            if (areaDao1 == null) {
                dbManager.save(areaDao);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Changes only name, lat and lon on rows matching the argument's linkageid; other fields of
     * the argument are ignored, and nothing is inserted when no row matches.
     */
    public static void update(AreaDao areaDao) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            AreaDao areaDao1 = dbManager.selector(AreaDao.class).where("linkageid", "=", areaDao.getLinkageid()).findFirst();
            if (areaDao1 != null) {
                //用绑定参数更新，避免名字中的引号破坏语句
                dbManager.update(AreaDao.class, WhereBuilder.b("linkageid", "=", areaDao.getLinkageid()),
                        new KeyValue("name", areaDao.getName()),
                        new KeyValue("lat", areaDao.getLat()),
                        new KeyValue("lon", areaDao.getLon()));
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes every row whose linkageid equals the argument; nothing happens when none match.
     */
    public static void delete(String linkageid) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            dbManager.delete(AreaDao.class, WhereBuilder.b("linkageid", "=", linkageid));
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                if (dbManager != null) {
                    dbManager.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the row with this linkageid, or null when none matches or the query fails;
     * getAreaByid performs the identical lookup.
     */
    public static AreaDao getProvince(String provinceId) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            AreaDao areaDao = dbManager.selector(AreaDao.class).where("linkageid", "=", provinceId).findFirst();
            return areaDao;
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }



    /**
     * Returns all rows whose linkageid is below 33, or null on DbException.
     */
    public static List<AreaDao> getProvinces() {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            List<AreaDao> areaDaos = dbManager.selector(AreaDao.class).where("linkageid", "<", 33).findAll();
            return areaDaos;
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the direct children of provinceId, i.e. the rows whose parentid equals it, or null
     * on DbException.
     */
    public static List<AreaDao> getCity(String provinceId) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            List<AreaDao> areaDaos = dbManager.selector(AreaDao.class).where("parentid", "=", provinceId).findAll();
            return areaDaos;
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same parentid lookup as getCity, applied to a city's linkageid to list the next level down.
     */
    public static List<AreaDao> getArea(String cityId) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            List<AreaDao> areaDaos = dbManager.selector(AreaDao.class).where("parentid", "=", cityId).findAll();
            return areaDaos;
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Selects rows by a keyid column, with the same null-on-DbException result as the other list
     * queries.
     */
    public static List<AreaDao> getCarType(String keyid) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            List<AreaDao> areaDaos = dbManager.selector(AreaDao.class).where("keyid", "=", keyid).findAll();
            return areaDaos;
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns null for both a miss and a DbException, so callers cannot tell the two apart.
     */
    public static AreaDao getAreaByid(String areaid) {
        DbManager dbManager = x.getDb(AppUtils.getAreaDbManager());
        try {
            AreaDao areaDao = dbManager.selector(AreaDao.class).where("linkageid", "=", areaid).findFirst();
            return areaDao;
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
