package c.c.a;

import com.brivilio.myapplication.FavoriteActivity;

//Нажатие на молитву в списке избранного: так же, как в списке категории
public class b_2 extends a_2 {

    public b_2(FavoriteActivity activity) {
        super(activity);
    }
}
