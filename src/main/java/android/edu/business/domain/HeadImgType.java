package android.edu.business.domain;

import b.f.a.a.c_2;

public enum HeadImgType {
    @c_2("0") FATHER(0, "爸爸"),
    @c_2("1") MOTHER(1, "妈妈"),
    @c_2("2") GRANDFATHER(2, "爷爷"),
    @c_2("3") GRANDMOTHER(3, "奶奶"),
    @c_2("4") AUNT(4, "姑姑"),
    @c_2("5") UNCLE(5, "叔叔"),
    @c_2("6") MALE(6, "男"),
    @c_2("7") FEMALE(7, "女"),
    @c_2("8") MATERNAL_GRANDFATHER(8, "外公"),
    @c_2("9") MATERNAL_GRANDMOTHER(9, "外婆"),
    @c_2("10") AUNTIE(10, "阿姨"),
    @c_2("11") UNCLE_M(11, "舅舅");
    
    private final String alias;
    private final int value;

    private HeadImgType(int value, String alias) {
        this.value = value;
        this.alias = alias;
    }

    public int getValue() {
        return this.value;
    }

    public String getAlias() {
        return this.alias;
    }
}
