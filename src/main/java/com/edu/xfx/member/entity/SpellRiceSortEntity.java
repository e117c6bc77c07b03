/*
 * Defines sort categories that a picker can display: each entry pairs a string id with a name.
 * getPickerViewText hands the name to the IPickerViewData picker, and spellRiceSortList builds the
 * fixed set of categories.
 */
package com.edu.xfx.member.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class SpellRiceSortEntity  implements IPickerViewData {
    public SpellRiceSortEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String id;
    private String name;

   /**
    * Builds a new ArrayList on each call, with 11 entries in display order. The ids are Strings
    * and skip "5", so look entries up by id rather than by index.
    */
   public static List<SpellRiceSortEntity> spellRiceSortList(){
        List<SpellRiceSortEntity> list=new ArrayList<>();
        list.add(new SpellRiceSortEntity("1","推荐"));
        list.add(new SpellRiceSortEntity("2","炒菜盖饭"));
        list.add(new SpellRiceSortEntity("3","米粉面条"));
        list.add(new SpellRiceSortEntity("4","汉堡披萨"));
       list.add(new SpellRiceSortEntity("6","饮品甜品"));
       list.add(new SpellRiceSortEntity("7","炒饭拌饭"));
       list.add(new SpellRiceSortEntity("8","炸鸡烤串"));
       list.add(new SpellRiceSortEntity("9","饺子粥饼"));
       list.add(new SpellRiceSortEntity("10","川菜香锅"));
       list.add(new SpellRiceSortEntity("11","日韩料理"));
       list.add(new SpellRiceSortEntity("12","特色小吃"));
       return list;
    }
}
