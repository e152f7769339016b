package app.contact.sort;

import android.im.repository.domain.BaseContact;
import android.im.repository.domain.Contact;
import android.im.repository.domain.Message;
import android.im.repository.domain.Profile;
import android.im.repository.domain.Relative;
import android.im.repository.params.DeleteChat;
import android.im.repository.params.ProfileParams;
import android.network.resty.domain.Entity;
import android.network.resty.domain.ListEntity;
import android.network.resty.domain.ResultEntity;

import c.a.j;

import g.c.m;
import g.c.q;
import g.c.r;
import g.v;

/**
 * IM模块Api
 * 包括聊天列表，聊天详情，联系人列表
 */
interface ImApi {

    /**
     * The profile ids are sent in the request body. ImRepository.fetchProfiles stores the results
     * through ProfileSyncMapper.
     */
    @m("imMessage/getMessageInfo")
    j<v<ListEntity<Profile>>> getMessageInfo(@g.c.a_2 ProfileParams profiles);

    /**
     * 获取联系人-老师列表
     */
    @g.c.e_2("org/teacher/list")
    j<v<ResultEntity<Contact>>> getTeacherList(@g.c.h_2("Cache-Control") d.h_2 cacheControl);

    /**
     * 获取联系人-学生列表
     */
    @g.c.e_2("org/student/list")
    j<v<ResultEntity<Contact>>> getStudentList(@g.c.h_2("Cache-Control") d.h_2 cacheControl);

    /**
     * 获取联系人-某班级家长列表
     */
    @g.c.e_2("user/classGuardian")
    j<v<ListEntity<BaseContact>>> getClassGuardians(@g.c.h_2("Cache-Control") d.h_2 cacheControl, @r("id") String id);

    /**
     * 获取联系人-某学生的亲属列表
     */
    @g.c.e_2("group/{studentID}")
    j<v<ListEntity<Relative>>> getRelatives(@g.c.h_2("Cache-Control") d.h_2 cacheControl,
                                            @q("studentID") String id);

    /**
     * 获取联系人-某班级老师列表
     */
    @g.c.e_2("user/classTeacher")
    j<v<ListEntity<BaseContact>>> getClassTeachers(@g.c.h_2("Cache-Control") d.h_2 cacheControl, @r("id") String id);

    /**
     * Unlike the contact lists, this takes no Cache-Control header. ImRepository.fetchMessages
     * stores the results through MessageSyncMapper before callers see them.
     */
    @m("notication/getMessageList")
    j<v<ListEntity<Message>>> getMessageList();

    @g.c.e_2("session/createChatSeesion")
    j<v<Entity>> createChatSession(@g.c.h_2("Cache-Control") d.h_2 cacheControl, @r("receiveId") String targetId);

    /**
     * Only the server side is touched. Local rows for the sender are cleared separately through
     * ImRepository.deleteSessionData.
     */
    @m("session/delete")
    j<v<Entity>> deleteChat(@g.c.a_2 DeleteChat targetId);
}
