/*
 * Sorts a mixed list of names and checks both the letter each name gets and the resulting order.
 * Latin and Chinese names sort under the capital first letter of their spelling or pinyin. Names
 * starting with a digit or a symbol get # and come after all letters.
 */
package com.prinotro.oa.model.user;

import static org.junit.Assert.assertEquals;

import com.prinotro.oa.OaTestBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AddressUserInfoTest extends OaTestBase {

    @Test
    public void sortsByFirstPinyinLetterWithOthersLast() {
        List<AddressUserInfo> people = new ArrayList<>();
        for (String name : new String[]{"8号", "张伟", "bob", "_x", "安妮", "Zoe"}) {
            people.add(new AddressUserInfo(name, "", "", 1));
        }
        Collections.sort(people);
        StringBuilder order = new StringBuilder();
        for (AddressUserInfo p : people) {
            order.append(p.getFirstLetter()).append(p.getName()).append(' ');
        }
        assertEquals("A安妮 Bbob Z张伟 ZZoe #8号 #_x ", order.toString());
    }
}
