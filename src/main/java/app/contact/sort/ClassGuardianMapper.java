package app.contact.sort;

import android.im.repository.domain.BaseContact;
import android.network.resty.domain.ListEntity;

import c.a.d.e_2;

import g.v;

import java.util.List;

class ClassGuardianMapper implements e_2<v<ListEntity<BaseContact>>, v<ListEntity<BaseContact>>> {

    final ImRepository repository;

    ClassGuardianMapper(ImRepository repository) {
        this.repository = repository;
    }

    @Override
    public v<ListEntity<BaseContact>> apply(v<ListEntity<BaseContact>> response) throws Exception {
        // A response with no body, or one failing its check, becomes null. Otherwise the guardian
        // list goes through ContactPinyinSorter and the same response object is returned.
        if(response == null || !response.Av() || response.rb() == null) return null;

        ListEntity<BaseContact> listEntity = response.rb();
        List<BaseContact> contacts = response.rb().result;
        ContactPinyinSorter.sortContacts(
                repository.context,
                contacts);
        listEntity.result = contacts;
        return response;
    }
}
